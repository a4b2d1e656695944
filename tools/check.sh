#!/usr/bin/env bash
# Usage: check.sh OUTDIR [files...]
# javac over every .java of src/main/java and stubs/src/main/java (or only the files given) plus the
# generated R classes, into OUTDIR/classes; errors go to OUTDIR/errors.txt. Kotlin (.kt) is not compiled.
set -u
out=${1:-/tmp/check-$$}; shift || true
root=/work/main
mkdir -p "$out"; rm -rf "$out/classes"; mkdir -p "$out/classes"
if [ $# -gt 0 ]; then printf '%s\n' "$@" > "$out/files.txt"; else
  { find "$root/src/main/java" -name '*.java'; find "$root/stubs/src/main/java" -name '*.java'; } > "$out/files.txt"; fi
javac -proc:none -nowarn -Xmaxerrs 100000 -encoding UTF-8 -d "$out/classes" -cp "/tmp/rclasses:$(cat /tmp/cpm-maerainha.txt)" @"$out/files.txt" > "$out/errors.txt" 2>&1
echo "errors: $(grep -c ': error:' "$out/errors.txt")  files with errors: $(grep ': error:' "$out/errors.txt" | cut -d: -f1 | sort -u | wc -l)"
