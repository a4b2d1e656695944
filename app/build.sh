#!/usr/bin/env bash
# Runs before the compilers (generate-sources):
# 1. links src/main/java and stubs/src/main/java, less the files that excluded-sources.txt leaves
#    out, into target/app-src;
# 2. aapt makes caltanor.fgl.com.maerainha.R and each library's R (--extra-packages) from
#    src/main/res and the libraries' res/ folders (unpacked by libs/), and packages the resources;
#    then patch-r.py puts back the framework attributes that the libraries' styleables lost;
# 3. writes Robolectric's test_config.properties, so that it loads the manifest and that package.
set -euo pipefail
root="$1"; target="$2"; framework="$3"; android_all="${4:-$HOME/.m2/repository/org/robolectric/android-all/15-robolectric-14663667-2/android-all-15-robolectric-14663667-2.jar}"
libs="$root/libs/target/aar"

src="$target/app-src"
rm -rf "$src"; mkdir -p "$src"
(cd "$root" && find src/main/java stubs/src/main/java -type f \( -name '*.java' -o -name '*.kt' \) 2>/dev/null | sort) > "$target/all-sources.txt"
grep -v -e '^#' -e '^\s*$' "$root/app/excluded-sources.txt" | sed 's/\s.*//' | sort > "$target/excluded.txt" || true
comm -23 "$target/all-sources.txt" "$target/excluded.txt" | while IFS= read -r f; do
  rel=${f#src/main/java/}; rel=${rel#stubs/src/main/java/}
  mkdir -p "$src/$(dirname "$rel")"; ln -s "$root/$f" "$src/$rel"
done

resargs=(-S "$root/src/main/res"); packages=()
for dir in "$libs"/*/; do
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] || continue
  resargs+=(-S "$dir/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && packages+=("$pkg")
done
gen="$target/generated-sources/r"; rm -rf "$gen"; mkdir -p "$gen"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" "${resargs[@]}" \
  -I "$framework" --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -J "$gen" -F "$target/resources.ap_"
python3 "$root/libs/patch-r.py" "$gen" "$libs/dropped-styleable-attrs.txt" "$android_all"

conf="$target/generated-test-resources/com/android/tools"; mkdir -p "$conf"
cat > "$conf/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_resources=$root/src/main/res
android_merged_assets=$root/src/main/assets
android_resource_apk=$target/resources.ap_
android_custom_package=caltanor.fgl.com.maerainha
PROPS
