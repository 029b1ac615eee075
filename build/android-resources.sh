#!/usr/bin/env bash
# Unpacks the AAR dependencies (classes onto the class path, resources into the aapt step) and runs
# aapt v1 once: it writes R.java for the app and for every R package that the code or an AAR uses,
# and the binary resources (target/resources.ap_) that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
target=${1:-target}
mkdir -p "$target" && target=$(cd "$target" && pwd)
aars=$target/aars
unpacked=$target/aar
gen=$target/generated-sources/r
framework=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
mkdir -p "$unpacked" "$gen" "$target/classes" "$target/test-classes/com/android/tools"

res_args=()
packages=()
for aar in "$aars"/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$unpacked/$name
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$target/classes" -x 'META-INF/*' 2>/dev/null || true
    # Kotlin finds an AAR's top-level functions (viewModelScope, ...) through its module file
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" 'META-INF/*.kotlin_module' -d "$target/classes" 2>/dev/null || true
    for lib in "$dir"/libs/*.jar; do [ -f "$lib" ] && unzip -q -o "$lib" -d "$target/classes" -x 'META-INF/*' 2>/dev/null || true; done
    jetify=1
    # aapt v1 wants <item type="id"> where newer AARs write <id>
    if [ -d "$dir/res/values" ]; then
      sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' "$dir"/res/values*/*.xml
    fi
  fi
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res_args+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -nE 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done

# Libraries that still name the Support Library are pointed at AndroidX, as an app build does.
[ -n "${jetify:-}" ] && python3 build/jetify.py "$target/classes"

# Every R package that the app's sources name, besides the manifest's own.
while read -r pkg; do packages+=("$pkg"); done < <(
  grep -rhoE '^import [a-z0-9_.]+\.R(;|$)|[a-z0-9_.]+\.R\.(id|layout|string|drawable|color|dimen|style|styleable|mipmap|anim|array|raw|attr|bool|integer|xml|animator|font)\b|^import [a-z0-9_.]+\.R\$[a-z]+' src/main/java \
    | sed -E 's/^import //; s/\.R(;|\..*|\$.*)?$//' | grep -vE '^(android|com\.quavafen\.stepaward)$' | sort -u)
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)

assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
rm -rf "$gen" && mkdir -p "$gen"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" "${assets[@]}" \
  -I "$framework" -J "$gen" -F "$target/resources.ap_" --extra-packages "$extra"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.quavafen.stepaward
PROPS
