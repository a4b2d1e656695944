#!/usr/bin/env bash
# Fast test loop for a tree whose main code is already built by one `mvn -q test` run:
# compiles src/test/java with javac and runs the named test classes with JUnit (no Maven).
# Usage: /work/tools/ttest.sh /tmp/<you>-tree com.pkg.FooTest [com.pkg.BarTest ...]
# After changing MAIN code (src/main, stubs, res), run mvn in the tree again instead.
set -u
tree="$1"; shift
cd "$tree/app"
cp -r ../src/test/resources/. target/test-classes/ 2>/dev/null
cp -r target/generated-test-resources/. target/test-classes/ 2>/dev/null
javac -nowarn -d target/test-classes -cp "target/classes:$(cat /tmp/cp-maerainha.txt)" $(find ../src/test/java -name '*.java') 2>&1 | grep -v '^Note:'
java -Drobolectric.usePreinstrumentedJars=false -Xmx3g -cp "target/test-classes:target/classes:$(cat /tmp/cp-maerainha.txt)" org.junit.runner.JUnitCore "$@" 2>&1 | grep -v 'WARN: Android SDK 3[67]'
