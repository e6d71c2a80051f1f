#!/usr/bin/env bash
# Called by Maven (generate-sources): unpacks the AARs, builds the verb database asset from its
# SQL, runs aapt to make R and the resource apk, and tells Robolectric where they are.
set -euo pipefail
cd "$(dirname "$0")"
T=target
rm -rf $T/aar $T/assets $T/generated-sources/r
mkdir -p $T/aar $T/assets $T/generated-sources/r $T/classes $T/test-classes/com/android/tools

res_args=()
packages=()
for aar in $T/aars-test/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$T/aar/$name
    unzip -q -o "$aar" -d "$dir"
    if [ -f "$T/aars/$name.aar" ]; then out=$T/classes; else out=$T/test-classes; fi
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$out"
    if [ -f "$T/aars/$name.aar" ] && [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
        [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
    fi
done

sqlite3 $T/assets/conj3.db < src/main/sql/conj3.sql

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --extra-packages "$extra" \
    -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" -A $T/assets \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J $T/generated-sources/r -F $T/resources.ap_

cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.cytetra.conjugaison_francais
EOF
