#!/usr/bin/env bash
# ARouter route tables (com.alibaba.android.arouter.routes.ARouter$$Root$$app, $$Providers$$app,
# $$Group$$<group>) for the compiled part of the app, as kapt + arouter-compiler would make them in
# a Gradle build. Run by Maven after both compilers (process-classes):
#   arouter-routes.sh BASEDIR COMPILE_CLASSPATH PROCESSOR_DIR
# PROCESSOR_DIR holds arouter-compiler 1.5.2 and its dependencies (javapoet, commons-lang3,
# commons-collections4, fastjson, arouter-annotation).
# - RouteProcessor runs, and AutowiredProcessor for the classes with @Autowired fields whose
#   *$$ARouter$$Autowired injector is not in src/main/java; InterceptorProcessor cannot check
#   interfaces of compiled classes (its table is in src/main/java).
# - javac processes the compiled classes by name (Kotlin and Java alike; @Route is kept in the class
#   files), so no Kotlin stubs are needed.
# - arouter-compiler 1.5.2 and arouter-api 1.5.2 name the support library (android.support.v4.app.
#   Fragment, ActivityCompat); Gradle's jetifier rewrites those to AndroidX, and so does this script
#   (RouteProcessor, and arouter-api's classes in target/classes).
set -euo pipefail
B=$1; CP=$2; P=$3
T=$B/target; S=$T/staged-src; G=$T/generated-sources/arouter; J=$T/arouter/jetified
rm -rf "$G"; mkdir -p "$G"

# Gradle's jetifier step for ARouter: class names of the support library rewritten to AndroidX in
# the Utf8 constants of a class file (jetify SRC DST OLD=NEW...)
jetify() {
  python3 - "$@" <<'PY'
import struct, sys
src, dst, pairs = sys.argv[1], sys.argv[2], [a.split('=') for a in sys.argv[3:]]
b = open(src, 'rb').read()
count = struct.unpack('>H', b[8:10])[0]
out = bytearray(b[:10]); i = 10; k = 1
size = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}
while k < count:
    tag = b[i]
    if tag == 1:
        n = struct.unpack('>H', b[i + 1:i + 3])[0]; s = b[i + 3:i + 3 + n].decode('utf-8', 'surrogatepass')
        for old, new in pairs:
            s = s.replace(old, new).replace(old.replace('/', '.'), new.replace('/', '.'))
        s = s.encode('utf-8', 'surrogatepass')
        out += bytes([1]) + struct.pack('>H', len(s)) + s; i += 3 + n
    else:
        out += b[i:i + 1 + size[tag]]; i += 1 + size[tag]
    k += 2 if tag in (5, 6) else 1
open(dst, 'wb').write(out + b[i:])
PY
}
SUPPORT=(android/support/v4/app/Fragment=androidx/fragment/app/Fragment
  android/support/v4/app/ActivityCompat=androidx/core/app/ActivityCompat
  android/support/v4/app/ActivityOptionsCompat=androidx/core/app/ActivityOptionsCompat
  android/support/annotation/=androidx/annotation/)

# arouter-api itself (unpacked into target/classes) starts activities through the support
# library's ActivityCompat and checks for its Fragment
grep -rl --include='*.class' 'android/support/' "$T/classes/com/alibaba/android/arouter" 2>/dev/null \
  | while IFS= read -r c; do jetify "$c" "$c" "${SUPPORT[@]}"; done || true

PC=$(cd "$P" && pwd)/$(cd "$P" && ls arouter-compiler-*.jar)
if [ ! -f "$J/com/alibaba/android/arouter/compiler/processor/AutowiredProcessor.class" ] || [ "$PC" -nt "$J" ]; then
  rm -rf "$J"; mkdir -p "$J"
  (cd "$J" && unzip -q "$PC" 'com/alibaba/android/arouter/compiler/*')
  find "$J" -name '*.class' | while IFS= read -r c; do jetify "$c" "$c" "${SUPPORT[@]}"; done
fi

# the staged classes and the stand-ins (stubs/java) that carry @Route
mapfile -t classes < <(grep -rlE '^\s*@Route\(' "$S" "$B/stubs/java" --include='*.kt' --include='*.java' | xargs -r awk '
  FNR == 1 { pkg = "" }
  /^package / { pkg = $2; sub(/;$/, "", pkg) }
  /^[ \t]*@Route\(/ { want = 1 }
  want && match($0, /(^|[^A-Za-z0-9_])class [A-Za-z0-9_]+/) {
    name = substr($0, RSTART, RLENGTH); sub(/.*class /, "", name)
    print (pkg == "" ? "" : pkg ".") name; want = 0 }')
if [ ${#classes[@]} -eq 0 ]; then echo "arouter-routes: no @Route class in the build"; exit 0; fi

PP=$J:$(ls "$P"/*.jar | tr '\n' ':')
javac -proc:only -implicit:none -nowarn -processorpath "$PP" \
  -processor com.alibaba.android.arouter.compiler.processor.RouteProcessor \
  -AAROUTER_MODULE_NAME=app -cp "$CP" -s "$G" "${classes[@]}" > "$T/arouter/javac.log" 2>&1 \
  || { grep -v '^Note: ' "$T/arouter/javac.log"; exit 1; }
mapfile -t gen < <(find "$G" -name '*.java')
[ ${#gen[@]} -gt 0 ] || { echo "arouter-routes: no table was generated"; exit 1; }
javac -nowarn -d "$T/classes" -cp "$CP" "${gen[@]}"
echo "arouter-routes: ${#classes[@]} routes, ${#gen[@]} tables"

# the injectors kapt would write for the classes with @Autowired fields that have none in src
mapfile -t wired < <(grep -rl '@Autowired' "$S" --include='*.kt' --include='*.java' | grep -v 'ARouter' | while IFS= read -r f; do
  rel=${f#"$S"/}; c=${rel%.*}
  [ -f "$T/classes/$c.class" ] && [ ! -f "$T/classes/$c\$\$ARouter\$\$Autowired.class" ] && echo "${c//\//.}"; done)
if [ ${#wired[@]} -gt 0 ]; then
  W=$T/generated-sources/arouter-autowired; rm -rf "$W"; mkdir -p "$W"
  javac -proc:only -implicit:none -nowarn -processorpath "$PP" \
    -processor com.alibaba.android.arouter.compiler.processor.AutowiredProcessor \
    -AAROUTER_MODULE_NAME=app -cp "$CP" -s "$W" "${wired[@]}" > "$T/arouter/javac-autowired.log" 2>&1 \
    || { grep -v '^Note: ' "$T/arouter/javac-autowired.log"; exit 1; }
  mapfile -t inj < <(find "$W" -name '*.java')
  javac -nowarn -d "$T/classes" -cp "$CP" "${inj[@]}"
  echo "arouter-routes: ${#inj[@]} injectors"
fi
