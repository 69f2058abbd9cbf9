#!/bin/bash
# Run by Maven (exec-maven-plugin, phase generate-sources) right after
# maven-dependency-plugin copied every AAR to target/aars/<scope>/*.aar. It:
#  1. unzips each AAR and puts its classes.jar (and libs/*.jar) into target/classes
#     (compile scope) or target/test-classes (test scope), i.e. onto Maven's class paths,
#  2. merges the app's res/ with every library res/ using aapt into target/resources.ap_
#     (the resource APK Robolectric loads),
#  3. writes R.java for the app and for every library package that has resources
#     (package names read from the AAR manifests) into target/generated-sources/r.
set -euo pipefail
cd "$(dirname "$0")"
T=$PWD/target
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}

unzip_to() { # $1 = zip file, $2 = folder; unzip is 25x faster than the JDK's jar here
  if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"; else (mkdir -p "$2" && cd "$2" && jar xf "$1"); fi
}
unpack() { # $1 = folder of .aar files, $2 = class output folder
  for aar in "$1"/*.aar; do
    [ -f "$aar" ] || continue
    d=${aar%.aar}; rm -rf "$d"
    unzip_to "$aar" "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip_to "$j" "$2"
    done
  done
  rm -f "$2/META-INF/MANIFEST.MF"
}
unpack "$T/aars/compile" "$T/classes"
unpack "$T/aars/test" "$T/test-classes"

RES=() PKGS=()
for d in "$T"/aars/compile/*/; do
  [ -n "$(ls -A "$d/res" 2>/dev/null)" ] || continue
  RES+=(-S "$d/res")
  PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
# the app's second package (com.beltabex) gets its own R with the same ids
PKGS+=(com.beltabex)
EXTRA=$(IFS=:; echo "${PKGS[*]}")
echo "aapt: ${#PKGS[@]} library packages with resources: $EXTRA"

rm -rf "$T/generated-sources/r" && mkdir -p "$T/generated-sources/r"
ASSETS=(); [ -d src/main/assets ] && ASSETS=(-A src/main/assets)
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -I "$FW" \
  -S src/main/res "${RES[@]}" "${ASSETS[@]}" \
  --extra-packages "$EXTRA" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"
