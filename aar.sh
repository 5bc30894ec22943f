#!/usr/bin/env bash
# Build step, run by Maven (generate-sources): unpacks the AARs that copy-dependencies put in
# target/aar, puts their classes in target/classes, compiles the app's resources with theirs through
# Debian's aapt into R sources and target/resources.ap_, and points Robolectric at that .ap_.
set -euo pipefail
cd "$(dirname "$0")"
t=target
rm -rf $t/aar-unpacked
mkdir -p $t/aar-unpacked $t/classes $t/generated-sources/r $t/test-classes/com/android/tools
res=()
packages=()
for aar in $t/aar/*.aar; do
    dir=$t/aar-unpacked/$(basename "$aar" .aar)
    unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d $t/classes
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
    [ -s "$dir/R.txt" ] && packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" -F $t/resources.ap_
printf 'android_resource_apk=%s\nandroid_custom_package=com.example.liteforwhatsapp\n' "$PWD/$t/resources.ap_" \
    > $t/test-classes/com/android/tools/test_config.properties
