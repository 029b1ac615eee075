#!/usr/bin/env bash
# ARouter's route tables. arouter-compiler's RouteProcessor runs once over the compiled classes,
# Java and Kotlin alike, so that one module "app" holds every @Route. Its AutowiredProcessor runs
# over the classes with @Autowired fields whose *$$ARouter$$Autowired injector the tree does not
# keep. The generated classes are compiled into target/classes.
set -euo pipefail
cd "$(dirname "$0")/.."
target=$1
cp=$2
out=$target/generated-sources/arouter
rm -rf "$out" && mkdir -p "$out"
# the class that a source file holds
fqcn() { echo "$(sed -nE 's/^package ([a-zA-Z0-9_.]+);?\s*$/\1/p' "$1" | head -1).$(basename "${1%.*}")"; }
classes=()
while read -r file; do
  classes+=("$(fqcn "$file")")
done < <(grep -rlE '^@Route\(' src/main/java --include='*.java' --include='*.kt')
[ ${#classes[@]} -gt 0 ] || exit 0
shim=$target/arouter-shim
# A fragment of an AndroidX app extends androidx's Fragment: as Jetifier does on an AndroidX build,
# the processors' classes get that name in place of the support library's.
jar=$(tr ':' '\n' <<< "$cp" | grep -m1 'arouter-compiler')
mkdir -p "$shim/processor" && (cd "$shim/processor" && unzip -q -o "$jar" \
  'com/alibaba/android/arouter/compiler/processor/RouteProcessor.class' \
  'com/alibaba/android/arouter/compiler/processor/AutowiredProcessor.class')
perl -0777 -pi -e 's/\x01\x00\x1fandroid\.support\.v4\.app\.Fragment/\x01\x00\x1eandroidx.fragment.app.Fragment/g' \
  "$shim"/processor/com/alibaba/android/arouter/compiler/processor/*Processor.class
javac -proc:only -implicit:none -nowarn -processor com.alibaba.android.arouter.compiler.processor.RouteProcessor \
  -AAROUTER_MODULE_NAME=app -cp "$cp" -processorpath "$shim/processor:$cp" -s "$out" "${classes[@]}"
injected=()
while read -r file; do
  grep -rqF "$(basename "${file%.*}")\$\$ARouter\$\$Autowired" src/main/java || injected+=("$(fqcn "$file")")
done < <(grep -rlE '^\s*@Autowired' src/main/java --include='*.java' --include='*.kt')
[ ${#injected[@]} -eq 0 ] || javac -proc:only -implicit:none -nowarn \
  -processor com.alibaba.android.arouter.compiler.processor.AutowiredProcessor \
  -AAROUTER_MODULE_NAME=app -cp "$cp" -processorpath "$shim/processor:$cp" -s "$out" "${injected[@]}"
find "$out" -name '*.java' > "$target/arouter-sources.txt"
javac -nowarn -proc:none --release 17 -encoding UTF-8 -cp "$cp" -d "$target/classes" @"$target/arouter-sources.txt"
