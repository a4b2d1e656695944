#!/usr/bin/env bash
# Re-runs aapt over src/main/res (after adding or changing resources) and recompiles the R classes
# into /tmp/rclasses, which check.sh uses. Serialised with a lock; safe to call from several shells.
set -eu
exec 9>/tmp/aapt.lock; flock 9
root=/work/main; t=$(mktemp -d)
bash "$root/app/build.sh" "$root" "$t" /usr/share/android-framework-res/framework-res.apk > "$t/log" 2>&1 || { cat "$t/log"; exit 1; }
find "$t/generated-sources/r" -name '*.java' > "$t/rfiles.txt"
mkdir -p "$t/rclasses"
javac -nowarn -d "$t/rclasses" -cp "$(cat /tmp/cp-maerainha.txt)" @"$t/rfiles.txt"
rm -rf /tmp/rclasses.old; [ -d /tmp/rclasses ] && mv /tmp/rclasses /tmp/rclasses.old; mv "$t/rclasses" /tmp/rclasses
cp "$t/generated-sources/r/caltanor/fgl/com/maerainha/R.java" /tmp/R.java
echo "aapt ok; R classes in /tmp/rclasses; app R source: /tmp/R.java"; rm -rf "$t"
