#!/bin/bash
# Run by maven-antrun-plugin in generate-sources, after maven-dependency-plugin:copy-dependencies
# has copied every AAR (with its transitive AARs) to <build>/aar-files/.
#  1) unzip each AAR into <build>/aars/<group.artifact-version>/
#  2) unzip its classes.jar and libs/*.jar into <build>/classes (javac and surefire see them there)
#  3) patch aapt2-only syntax in the AAR res copies so that aapt 1 accepts it
#  4) aapt (v1) over app res + every AAR's res -> <build>/resources.ap_ (binary resources + assets,
#     what Robolectric loads) and the app's R.java (all ids, public.xml ids kept)
#  5) GenR.java: an R.java per AAR package with the symbols of its R.txt, same ids as the app's R
# Skips all of it when its inputs have not changed since the last run.
# usage: aapt.sh <basedir> <build dir> <framework-res.apk> <app package> [strip -v30+ res folders: 0|1]
set -euo pipefail
BASE=$1; OUT=$2; FRAMEWORK=$3; APP_PKG=$4; STRIP_V30_PLUS=${5:-0}
AARS=$OUT/aars; GEN=$OUT/generated-sources/aapt; CLASSES=$OUT/classes
HERE=$(cd "$(dirname "$0")" && pwd)

STAMP=$OUT/aapt.stamp
NEW_STAMP=$( { echo "$*"; find "$OUT"/aar-files -name '*.aar' -printf '%f %s\n' 2>/dev/null | sort;
               find "$BASE/src/main/res" "$BASE/src/main/AndroidManifest.xml" "$BASE/src/main/assets" \
                    "$HERE/aapt.sh" "$HERE/GenR.java" -type f -printf '%p %s %T@\n' 2>/dev/null | sort || true; } | md5sum)
if [ -f "$STAMP" ] && [ "$(cat "$STAMP")" = "$NEW_STAMP" ] && [ -f "$OUT/resources.ap_" ]; then
  echo "aapt.sh: inputs unchanged, skipping"; exit 0
fi
rm -f "$STAMP"

rm -rf "$AARS" "$GEN"; mkdir -p "$AARS" "$GEN" "$CLASSES"
S_ARGS=(-S "$BASE/src/main/res")
RTXT=()      # package=R.txt for GenR
NO_RTXT=()   # AAR packages without R.txt: aapt --extra-packages writes their (full) R
for aar in $(ls "$OUT"/aar-files/*.aar 2>/dev/null | sort); do
  dir=$AARS/$(basename "$aar" .aar)
  mkdir -p "$dir"; unzip -qq -o "$aar" -d "$dir"
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qq -o "$jar" -d "$CLASSES" -x 'META-INF/*' 2>/dev/null || [ $? -eq 11 ]; fi  # 11: no META-INF
  done
  pkg=$(tr '\n' ' ' < "$dir/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
  if [ -n "$pkg" ] && [ "$pkg" != "$APP_PKG" ]; then
    if [ -f "$dir/R.txt" ]; then RTXT+=("$pkg=$dir/R.txt"); else NO_RTXT+=("$pkg"); fi
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    if [ "$STRIP_V30_PLUS" = 1 ]; then  # res folders for API 30+ need a newer framework-res
      find "$dir/res" -mindepth 1 -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)\(-.*\)?' -exec rm -rf {} +
    fi
    # values: aapt 1 knows no <id name=".."/> (aapt2 shorthand); rejects a format on an android: attr
    # ("already defined", constraintlayout 2.1); has no android:lStar in API 29's framework-res (core
    # 1.7+: dropped from the ColorStateListItem styleable, GenR points _android_lStar at _lStar); and
    # no fraction in a <dimen> (material 1.6+ "30%": made an <item type="dimen" format="fraction">)
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
      -e '/<attr name="android:lStar"\/>/d' \
      -e 's#<dimen name="([^"]*)">([-0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +
    # aapt 1 has no <macro> (aapt2, material 1.9+): inline each @macro/x and drop the definitions
    if grep -rqs '<macro name=' "$dir/res"; then
      grep -rhoE '<macro name="[^"]+">[^<]*</macro>' "$dir/res" \
        | sed -E 's#<macro name="([^"]+)">([^<]*)</macro>#s\x01@macro/\1([<"])\x01\2\\1\x01g#' > "$dir/macros.sed"
      find "$dir/res" -name '*.xml' -exec sed -i -E -f "$dir/macros.sed" -e '/<macro name=/d' {} +
    fi
    # aapt 1 rejects a forward @id/x (aapt2 doesn't): make every @id/ in layouts etc. a @+id/
    find "$dir/res" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    S_ARGS+=(-S "$dir/res")
  fi
done
X_ARGS=()
if [ ${#NO_RTXT[@]} -gt 0 ]; then
  X_ARGS=(--extra-packages "$(printf '%s\n' "${NO_RTXT[@]}" | sort -u | paste -sd: -)")
fi
A_ARGS=(); [ -d "$BASE/src/main/assets" ] && A_ARGS=(-A "$BASE/src/main/assets")

echo "aapt.sh: aapt package with $(( ${#S_ARGS[@]} / 2 )) res folders"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -I "$FRAMEWORK" \
  "${S_ARGS[@]}" "${A_ARGS[@]}" \
  -J "$GEN" "${X_ARGS[@]}" \
  -F "$OUT/resources.ap_"

java "$HERE/GenR.java" "$GEN/${APP_PKG//.//}/R.java" "$GEN" "${RTXT[@]}"
echo "$NEW_STAMP" > "$STAMP"
