#!/usr/bin/env bash
# Usage: rootcheck.sh OUTDIR
# javac over ALL .java files of src/main/java and stubs, with the last compiled Kotlin classes
# (/tmp/kclasses-latest, refreshed by the coordinator) on the class path. Since javac reports an
# error only where a name can't be resolved, the files listed have errors OF THEIR OWN: each one must
# reach zero for the connected core of the app (MarketApiService, Cart, the screens) to join the build.
# Writes OUTDIR/errors.txt and OUTDIR/byfile.txt (error count per file).
set -u
out=${1:-/tmp/rootcheck-$$}; mkdir -p "$out"; rm -rf "$out/classes"; mkdir -p "$out/classes"
find /work/main/src/main/java /work/main/stubs/src/main/java -name '*.java' > "$out/files.txt"
javac -proc:none -nowarn -Xmaxerrs 100000 -encoding UTF-8 -d "$out/classes" \
  -cp "/tmp/kclasses-latest:/tmp/rclasses:$(cat /tmp/cpm-maerainha.txt)" @"$out/files.txt" > "$out/errors.txt" 2>&1
grep ': error:' "$out/errors.txt" | cut -d: -f1 | sed 's|/work/main/||' | sort | uniq -c | sort -rn > "$out/byfile.txt"
echo "files with errors of their own: $(wc -l < "$out/byfile.txt")  errors: $(grep -c ': error:' "$out/errors.txt")"
