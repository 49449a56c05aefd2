#!/bin/bash
# Quick compile check of the whole tree in a private output folder, so that several people can check
# one checkout at once without touching target/: resources and R through build/aapt.sh, then javac.
# usage: CHECK_OUT=/tmp/chk-mine bash build/check.sh [grep pattern for the error lines to print]
# Needs one `mvn -q generate-sources` in the checkout first (it fills target/aar-files).
set -uo pipefail
BASE=$(cd "$(dirname "$0")/.." && pwd)
OUT=${CHECK_OUT:-/tmp/check-$(basename "$BASE")}
mkdir -p "$OUT"
[ -e "$OUT/aar-files" ] || ln -s "$BASE/target/aar-files" "$OUT/aar-files"
if [ ! -s "$OUT/cp.txt" ] || [ "$BASE/pom.xml" -nt "$OUT/cp.txt" ]; then
  (cd "$BASE" && mvn -q dependency:build-classpath -Dmdep.outputFile="$OUT/cp.txt" -Dbuild.dir="$OUT/mvn" >/dev/null)
fi
# R from the current res; while res is broken (someone mid-edit), the last good R is used
if bash "$BASE/build/aapt.sh" "$BASE" "$OUT" /usr/share/android-framework-res/framework-res.apk com.sollavex.pumpkinpy 0 \
     > "$OUT/aapt.log" 2>&1; then
  rm -rf "$OUT/gen-good"; cp -r "$OUT/generated-sources/aapt" "$OUT/gen-good"
else
  echo "aapt failed (see $OUT/aapt.log); using the last good R"; grep -i error "$OUT/aapt.log" | head -5
  [ -d "$OUT/gen-good" ] || cp -r "$BASE/target/generated-sources/aapt" "$OUT/gen-good"
fi
find "$BASE/src/main/java" "$BASE/stubs/java" "$OUT/gen-good" -name '*.java' 2>/dev/null > "$OUT/sources.txt"
rm -rf "$OUT/javac-out"; mkdir -p "$OUT/javac-out"
javac -nowarn -Xmaxerrs 100000 -encoding UTF-8 --release 17 -proc:none -d "$OUT/javac-out" \
  -cp "$OUT/classes:$(grep -v '^$' "$OUT/cp.txt" | tr -d '\n')" @"$OUT/sources.txt" > "$OUT/javac.log" 2>&1
echo "errors: $(grep -c ': error:' "$OUT/javac.log")  (full log: $OUT/javac.log)"
[ $# -gt 0 ] && grep -A2 ': error:' "$OUT/javac.log" | grep -A2 -E "$1" | grep -v '^--$'
exit 0
