#!/usr/bin/env bash
# Android resource step of the Maven build (run by exec-maven-plugin in generate-sources).
#
#   tools/aapt-package.sh <basedir> <buildDir> <outputDirectory>
#
# Input:  <buildDir>/aars/*.aar  - every AAR dependency, copied there by
#         maven-dependency-plugin:copy-dependencies (includeTypes=aar)
# Output: <buildDir>/aars/<name>/                   - each AAR unpacked (classes.jar, res/, R.txt, AndroidManifest.xml)
#         <outputDirectory>/...                     - the AARs' classes (classes.jar + libs/*.jar), so
#                                                     javac and the tests see them (Maven can't read .aar)
#         <buildDir>/generated-sources/aapt/**/R.java - R for the app package and for every library
#                                                     package whose code (or the app's code) uses its R
#         <buildDir>/aapt/resources.ap_             - compiled resources + binary manifest (Robolectric)
#         <buildDir>/aapt/R.txt                     - symbol table
set -euo pipefail

BASEDIR=$1
BUILD=$2
CLASSES=$3
AARS=$BUILD/aars
GEN=$BUILD/generated-sources/aapt
OUT=$BUILD/aapt
MANIFEST=$BASEDIR/src/main/AndroidManifest.xml
AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}

die() { echo "aapt-package.sh: $*" >&2; exit 1; }
command -v "$AAPT" >/dev/null || die "'$AAPT' not found; run tools/install-build-deps.sh (apt-get install aapt android-framework-res unzip)"
command -v unzip >/dev/null || die "unzip not found; run tools/install-build-deps.sh"
[ -f "$FRAMEWORK_RES" ] || die "$FRAMEWORK_RES not found; run tools/install-build-deps.sh"
[ -f "$MANIFEST" ] || die "$MANIFEST not found"
[ -d "$AARS" ] || die "$AARS not found (maven-dependency-plugin copy-dependencies did not run?)"

mkdir -p "$GEN" "$OUT" "$CLASSES"

# The app's own res/ comes first: with --auto-add-overlay the first -S wins a clash.
res_args=()
[ -d "$BASEDIR/src/main/res" ] && res_args+=(-S "$BASEDIR/src/main/res")
# Assets: src/main/assets (if any) plus the toolbar font, Dancing Script Bold from Debian's
# fonts-dancingscript, copied in here rather than committed.
FONT=${FONT:-/usr/share/fonts/opentype/dancingscript/DancingScript-Bold.otf}
[ -f "$FONT" ] || die "$FONT not found; run tools/install-build-deps.sh (apt-get install fonts-dancingscript)"
mkdir -p "$BUILD/assets/fonts"
[ -d "$BASEDIR/src/main/assets" ] && cp -rp "$BASEDIR/src/main/assets/." "$BUILD/assets/"
cp -p "$FONT" "$BUILD/assets/fonts/dancing_script_bold.ttf"
asset_args=(-A "$BUILD/assets")

candidates=()
for file in "$AARS"/*.aar; do
  [ -f "$file" ] || die "no .aar in $AARS (maven-dependency-plugin copy-dependencies did not run?)"
  aar=${file%.aar}
  if [ ! -f "$aar/AndroidManifest.xml" ] || [ "$file" -nt "$aar/AndroidManifest.xml" ]; then
    rm -rf "$aar"
    unzip -qo "$file" -d "$aar"
    touch "$aar/AndroidManifest.xml"
  fi
  for jar in "$aar/classes.jar" "$aar"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$CLASSES"
  done
  [ -d "$aar/res" ] && res_args+=(-S "$aar/res")
  # A library's assets (libphonenumber's metadata, read by the country code picker) go with the app's.
  [ -d "$aar/assets" ] && cp -rp "$aar/assets/." "$BUILD/assets/"
  # Jar metadata has no place in target/classes; a module-info.class there would even switch
  # Surefire to the module path.
  rm -f "$CLASSES/module-info.class" "$CLASSES/META-INF/MANIFEST.MF"
  # A library that has resources (non-empty R.txt) may need an R class in its own package.
  if [ -s "$aar/R.txt" ]; then
    candidates+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)")
  fi
done

# Keep only the R packages that some code references: the libraries' bytecode
# (pkg/R$styleable ...) or the project's sources (pkg.R). Saves compiling ~10 unused R copies.
refs=$(grep -rhoa '[A-Za-z0-9_/$]*/R\$[a-z]*' "$CLASSES" 2>/dev/null | sort -u || true)
extra=()
for pkg in "${candidates[@]}"; do
  if grep -qF "${pkg//./\/}/R\$" <<<"$refs" \
     || grep -rqsF "${pkg}.R" "$BASEDIR/src/main/java" "$BASEDIR/src/test/java"; then
    extra+=("$pkg")
  fi
done
extra_csv=$(IFS=:; echo "${extra[*]}")

# Up to date? (same R package list, no input newer than the last resources.ap_)
if [ -f "$OUT/resources.ap_" ] && [ -n "$(ls -A "$GEN")" ] && [ "$(cat "$OUT/extra-packages.txt" 2>/dev/null)" = "$extra_csv" ] \
   && [ -z "$(find "$MANIFEST" "$BASEDIR/src/main/res" "$BASEDIR/src/main/assets" "$AARS" "$0" \
                   -newer "$OUT/resources.ap_" -print -quit 2>/dev/null)" ]; then
  echo "aapt-package.sh: resources up to date"
  exit 0
fi
rm -rf "$GEN" "$OUT"
mkdir -p "$GEN" "$OUT"

"$AAPT" package -f -m --auto-add-overlay \
  -M "$MANIFEST" \
  -I "$FRAMEWORK_RES" \
  "${res_args[@]}" "${asset_args[@]}" \
  -J "$GEN" \
  --output-text-symbols "$OUT" \
  ${extra_csv:+--extra-packages "$extra_csv"} \
  -F "$OUT/resources.ap_"
echo "$extra_csv" > "$OUT/extra-packages.txt"

echo "aapt-package.sh: $(( ${#res_args[@]} / 2 )) res dirs, R for app + ${#extra[@]} libraries: ${extra_csv}"
