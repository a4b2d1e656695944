#!/usr/bin/env bash
# Unpacks the fetched libraries (see pom.xml): classes into target/classes, each AAR's res/ and
# AndroidManifest.xml into target/aar/<name>/. Runs again only when the downloads change.
set -euo pipefail
target="$1"
stamp="$target/unpacked.stamp"
# The artifacts that pom.xml lists now (downloads/ may still hold ones it listed before).
wanted=$(sed -n 's|.*<artifactId>\([^<]*\)</artifactId><version>\([^<]*\)</version><type>\([^<]*\)</type>.*|\1-\2.\3|p' "$(dirname "$0")/pom.xml" | sort)
if [ -f "$stamp" ] && [ "$(cat "$stamp")" = "$wanted" ]; then exit 0; fi
rm -rf "$target/classes" "$target/aar"
mkdir -p "$target/classes" "$target/aar"
for name in $wanted; do
  f="$target/downloads/$name"
  name=$(basename "$f"); name=${name%.*}
  case "$f" in
    *.aar)
      dir="$target/aar/$name"; mkdir -p "$dir"
      unzip -q -o "$f" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' -d "$dir" 2>/dev/null || true
      for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qq -o "$jar" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'module-info.class' 'META-INF/versions/*' -d "$target/classes" 2>/dev/null
      done
      rm -rf "$dir/classes.jar" "$dir/libs";;
    *.jar) unzip -qq -o "$f" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'module-info.class' 'META-INF/versions/*' -d "$target/classes" 2>/dev/null;;
  esac
done
python3 "$(dirname "$0")/normalize-res.py" "$target/aar" /usr/share/android-framework-res/framework-res.apk
echo "$wanted" > "$stamp"
