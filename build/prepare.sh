#!/usr/bin/env bash
# Run by app.xml at generate-sources as: prepare.sh OUT_DIR [EXTRA_LIST]
# (1) Copies the first commit's files named in build/files.txt (and EXTRA_LIST) from src/main/java
# into OUT_DIR/build-src, the only source root the compilers see; (2) links src/main/res and the
# AARs' resources with Debian's aapt2 into OUT_DIR/resources.ap_ and R classes; (3) writes the file
# through which Robolectric finds those resources.
set -euo pipefail
cd "$(dirname "$0")/.."
root=$(pwd)
out=${1:-$root/target}
extra=${2:-}
src=$out/build-src
rm -rf "$src" && mkdir -p "$src"
while read -r entry; do
    entry=${entry%%#*}; entry=$(echo "$entry" | xargs)
    [ -n "$entry" ] || continue
    case "$entry" in
        -*) rm -rf "$src/${entry#-}" ;;
        *) [ -e "src/main/java/$entry" ] || { echo "build/files.txt: no src/main/java/$entry" >&2; exit 1; }
           mkdir -p "$src/$(dirname "$entry")"; cp -r "src/main/java/$entry" "$src/$(dirname "$entry")/" ;;
    esac
done < <(cat build/files.txt ${extra:+"$extra"})

framework=/usr/share/android-framework-res/framework-res.apk
flat=$out/flat
mkdir -p "$flat"
links=() packages=()
for dir in target/aar/*/; do
    name=$(basename "$dir")
    [ "$name" = viewpager2 ] && continue
    [ -d "$dir/res" ] || continue
    [ -f "$flat/$name.zip" ] || aapt2 compile --dir "$dir/res" -o "$flat/$name.zip"
    links+=(-R "$flat/$name.zip")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
rm -f "$flat/app.zip"
aapt2 compile --dir src/main/res -o "$flat/app.zip"
gen=$out/generated-sources/r
rm -rf "$gen" && mkdir -p "$gen"
assets=() && [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt2 link -I "$framework" --manifest src/main/AndroidManifest.xml --auto-add-overlay \
    "${links[@]}" "$flat/app.zip" "${assets[@]}" --java "$gen" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" -o "$out/resources.ap_"

mkdir -p "$out/test-classes/com/android/tools"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$out/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_custom_package=com.fcm
PROPS
