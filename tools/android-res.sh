#!/usr/bin/env bash
# Run by Maven (generate-sources): AAR classes and resources, framework extras, aapt2 link,
# R classes for every R package, test_config.properties for Robolectric.
#   android-res.sh BASEDIR ANDROID_ALL_JAR EXTRA_R_PACKAGES(colon separated)
set -euo pipefail
BASE=$1; ALLJAR=$2; EXTRA=${3:-}
T=$BASE/target; A=$T/android
FW=/usr/share/android-framework-res/framework-res.apk

if ! command -v aapt2 >/dev/null || [ ! -f "$FW" ] || ! command -v unzip >/dev/null; then
  if [ "$(id -u)" = 0 ]; then
    apt-get update -qq && DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res unzip >/dev/null
  else
    echo "android-res.sh: needs aapt (aapt2), android-framework-res and unzip" >&2; exit 1
  fi
fi
mkdir -p "$A/exploded" "$A/flat" "$T/classes" "$T/test-classes" "$T/generated-sources/r"

# 1. AARs: explode once; classes.jar and libs/*.jar into the class folders; res compiled once
explode() { # scope destination
  local aar name dir
  for aar in "$T/aar/$1"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar); dir=$A/exploded/$name
    if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
      rm -rf "$dir"; mkdir -p "$dir"; unzip -q -o "$aar" -d "$dir"; touch "$dir/.done"
    fi
    if [ ! -f "$2/.aar/$name" ]; then
      for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$2"; rm -f "$2/module-info.class"
      done
      mkdir -p "$2/.aar"; touch "$2/.aar/$name"
    fi
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && [ ! -f "$A/flat/$name.zip" ]; then
      python3 "$BASE/tools/android_res.py" macros "$dir/res"
      aapt2 compile --dir "$dir/res" -o "$A/flat/$name.zip"
    fi
  done
}
explode main "$T/classes"
explode test "$T/test-classes"

# 2. framework resources newer than Debian's framework-res.apk (API 29), by name and id only
if [ ! -f "$A/framework/android-extras.apk" ]; then
  python3 "$BASE/tools/android_res.py" extras "$FW" "$ALLJAR" "$A/framework"
  aapt2 compile --dir "$A/framework/res" -o "$A/framework/extras.zip"
  aapt2 link -o "$A/framework/android-extras.apk" --manifest "$A/framework/AndroidManifest.xml" "$A/framework/extras.zip"
fi

# 3. the app: numeric ids of the first commit kept (R$id, R$drawable, R$integer files)
python3 "$BASE/tools/android_res.py" stable-ids "$BASE/src/main/java" com.module.home > "$A/stable-ids.txt"
rm -f "$A/flat/app.zip"
aapt2 compile --dir "$BASE/src/main/res" -o "$A/flat/app.zip"
PKGS=$EXTRA
for m in "$A"/exploded/*/AndroidManifest.xml; do
  d=$(dirname "$m")
  case "$d" in *androidx.test.*) continue;; esac
  if [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$m" | head -1)
    [ -n "$p" ] && PKGS="$PKGS:$p"
  fi
done
LIBS=()
for z in $(ls "$A"/flat/*.zip | sort); do
  case "$z" in */app.zip) ;; *androidx.test.*) ;; *) LIBS+=(-R "$z");; esac
done
ASSETS=()
[ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
aapt2 link -o "$A/resources.ap_" -I "$FW" -I "$A/framework/android-extras.apk" \
  --manifest "$BASE/src/main/AndroidManifest.xml" "${LIBS[@]}" -R "$A/flat/app.zip" --auto-add-overlay \
  "${ASSETS[@]}" --stable-ids "$A/stable-ids.txt" --java "$T/generated-sources/r" \
  --extra-packages "${PKGS#:}" --output-text-symbols "$A/R.txt" --no-version-vectors

# 4. Robolectric reads the linked apk and the manifest
cp "$BASE/src/main/AndroidManifest.xml" "$A/AndroidManifest.xml"
mkdir -p "$A/test-config/com/android/tools"
cat > "$A/test-config/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$A/AndroidManifest.xml
android_resource_apk=$A/resources.ap_
android_merged_assets=$BASE/src/main/assets
android_custom_package=com.module.home
EOF
