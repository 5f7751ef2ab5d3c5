#!/usr/bin/env bash
# Called by the pom (maven-antrun-plugin) from the project's root.
#   main: unpacks target/aars/*.aar, puts their classes into target/classes, runs Debian's aapt
#         over src/main/res and the libraries' res (R into target/generated-sources/r, the
#         resource apk into target/resources.ap_) and points Robolectric at the result.
#   test: puts the classes of target/test-aars/*.aar (Robolectric's androidx.test AARs) into
#         target/test-classes.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target

unpack() { # $1: folder of AARs, $2: folder their classes go to
    mkdir -p "$2"
    for aar in "$1"/*.aar; do
        [ -e "$aar" ] || continue
        local dir="$T/unpacked/$(basename "$aar" .aar)"
        rm -rf "$dir" && mkdir -p "$dir"
        unzip -q -o "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            # unzip exits 11 when a jar has no META-INF to leave out.
            if [ -e "$jar" ]; then unzip -q -o "$jar" -x 'META-INF/*' -d "$2" || [ $? = 11 ]; fi
        done
    done
}

if [ "${1:-main}" = test ]; then
    unpack "$T/test-aars" "$T/test-classes"
    exit 0
fi

unpack "$T/aars" "$T/classes"

res=()
packages=()
for dir in "$T"/unpacked/*/; do
    name=$(basename "$dir")
    [ -f "$T/aars/$name.aar" ] || continue
    # androidx res clash with the support library's (same attributes, other formats): their R
    # is still written below, under the same names.
    if [ -d "$dir/res" ] && [[ $name != androidx.* ]]; then
        res+=(-S "$dir/res")
    fi
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
    fi
done

rm -rf "$T/generated-sources/r" && mkdir -p "$T/generated-sources/r"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$T/generated-sources/r" --extra-packages "$extra" \
    -F "$T/resources.ap_"

mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.cyvonex.timeplan
EOF
