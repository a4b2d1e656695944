#!/usr/bin/env bash
# Snapshot /work/main into the worktree /tmp/snap, find what compiles there, build and test it with
# Maven, and commit it; then move main's branch to that commit (the working tree keeps newer edits).
set -eu
msg="$1"
cd /work/main
[ -d /tmp/snap ] || git worktree add --detach /tmp/snap HEAD
git -C /tmp/snap checkout -q --detach "$(git rev-parse HEAD)"
rsync -a --delete --exclude target --exclude .git /work/main/ /tmp/snap/
FIXROOT=/tmp/snap python3 /work/tools/fixpoint.py /tmp/fp-snap 2>&1 | grep -v '^\s*at \|^\s*\.\.\.' | tail -3 | cut -c1-400
cd /tmp/snap
rm -rf app/target/surefire-reports app/target/classes/stubs
timeout 1500 mvn -q test > /tmp/land-mvn.log 2>&1 || { echo "MVN FAILED"; grep -E 'ERROR|FAIL|Tests run:.*Fail' /tmp/land-mvn.log | head -20; exit 1; }
grep -h "Tests run" app/target/surefire-reports/*.txt | awk -F'[ ,]+' '{t+=$3; f+=$5; e+=$7} END {print "tests", t, "failures", f, "errors", e}'
bash ../shared/limits 2>/dev/null || bash /work/shared/limits
git add -A && git commit -qm "$msg" && sha=$(git rev-parse HEAD)
cd /work/main && git reset -q --mixed "$sha" && cp /tmp/snap/app/excluded-sources.txt /work/main/app/excluded-sources.txt
echo "landed $sha"
