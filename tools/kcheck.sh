#!/usr/bin/env bash
# Usage: kcheck.sh OUTDIR -- kotlinc over every .kt of src/main/java and stubs (with all .java files as
# references), into OUTDIR/kclasses; errors go to OUTDIR/kotlin-errors.txt (~40 s). Java files that
# do not compile are still read by kotlinc for their declarations.
set -u
out=${1:-/tmp/kcheck-$$}; mkdir -p "$out"; rm -rf "$out/kclasses"
root=/work/main
find "$root/src/main/java" "$root/stubs/src/main/java" \( -name '*.kt' -o -name '*.java' \) > "$out/kfiles"
java -Xmx3g -cp "$(cat /tmp/kotlinc-cp.txt)" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -no-stdlib -no-reflect -jvm-target 17 -nowarn \
  -cp "/tmp/rclasses:$(cat /tmp/cpm-maerainha.txt)" -d "$out/kclasses" @"$out/kfiles" > "$out/kotlin-errors.txt" 2>&1
echo "kotlin errors: $(grep -c ': error:' "$out/kotlin-errors.txt")  files: $(grep ': error:' "$out/kotlin-errors.txt" | cut -d: -f1 | sort -u | wc -l)"
