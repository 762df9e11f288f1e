#!/usr/bin/env bash
# Puts each AAR's classes.jar on the class path (Maven puts no AAR there) and links the app's and
# the AARs' resources with Debian's aapt, which writes R.java for the app and each library package.
# Run by Maven in generate-sources: build/android-resources.sh <target dir> <framework-res.apk>
set -e
t=$1
mkdir -p "$t/classes" "$t/test-classes" "$t/generated-sources/r"
res=()
pkgs=()
unpack() {
    d=$t/aar/$(basename "$1" .aar)
    rm -rf "$d" && mkdir -p "$d" && unzip -qo "$1" -d "$d"
    if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d "$2" -x 'META-INF/*'; fi
}
for aar in "$t"/aars/*.aar; do
    unpack "$aar" "$t/classes"
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
        res+=(-S "$d/res")
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")")
    fi
done
for aar in "$t"/test-aars/*.aar; do
    unpack "$aar" "$t/test-classes"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I "$2" -J "$t/generated-sources/r" -F "$t/app.ap_" --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
