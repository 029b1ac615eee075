#!/usr/bin/env bash
# ARouter's route tables. arouter-compiler's RouteProcessor runs once over the compiled classes,
# Java and Kotlin alike, so that one module "app" holds every @Route; the tree keeps its own
# *$$ARouter$$Autowired classes, so the Autowired processor is not run. The generated
# ARouter$$Root/Group/Providers classes are compiled into target/classes.
set -euo pipefail
cd "$(dirname "$0")/.."
target=$1
cp=$2
out=$target/generated-sources/arouter
rm -rf "$out" && mkdir -p "$out"
classes=()
while read -r file; do
  pkg=$(sed -nE 's/^package ([a-zA-Z0-9_.]+);?\s*$/\1/p' "$file" | head -1)
  name=$(basename "${file%.*}")
  classes+=("$pkg.$name")
done < <(grep -rlE '^@Route\(' src/main/java --include='*.java' --include='*.kt')
[ ${#classes[@]} -gt 0 ] || exit 0
shim=$target/arouter-shim
# A @Route fragment of an AndroidX app extends androidx's Fragment: as Jetifier does on an AndroidX
# build, the processor's class gets that name in place of the support library's.
jar=$(tr ':' '\n' <<< "$cp" | grep -m1 'arouter-compiler')
mkdir -p "$shim/processor" && (cd "$shim/processor" && unzip -q -o "$jar" 'com/alibaba/android/arouter/compiler/processor/RouteProcessor.class')
perl -0777 -pi -e 's/\x01\x00\x1fandroid\.support\.v4\.app\.Fragment/\x01\x00\x1eandroidx.fragment.app.Fragment/g' \
  "$shim/processor/com/alibaba/android/arouter/compiler/processor/RouteProcessor.class"
javac -proc:only -implicit:none -nowarn -processor com.alibaba.android.arouter.compiler.processor.RouteProcessor \
  -AAROUTER_MODULE_NAME=app -cp "$cp" -processorpath "$shim/processor:$cp" -s "$out" "${classes[@]}"
find "$out" -name '*.java' > "$target/arouter-sources.txt"
javac -nowarn -proc:none --release 17 -encoding UTF-8 -cp "$cp" -d "$target/classes" @"$target/arouter-sources.txt"
