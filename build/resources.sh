#!/usr/bin/env bash
# Android's part of the build: unpacks the libraries' AARs into target/classes (rewriting the old
# support-library names in arouter-api, as Gradle's Jetifier does), then makes R and the resource
# package (target/app.ap_) with Debian's aapt, and compiles R.
set -euo pipefail
T=target
res=(-S src/main/res)
pkgs=()
mkdir -p "$T/classes"
for a in "$T"/aars/*.aar; do
  d=${a%.aar}
  rm -rf "$d" && unzip -qo "$a" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] || continue
    if [[ $(basename "$d") != androidx.* ]] && unzip -p "$j" | grep -a 'android/support/' >/dev/null; then
      python3 build/jetify.py "$j" "$T/classes"
    else
      unzip -qo "$j" -d "$T/classes"
    fi
  done
  if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ]; then pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)"); fi
done
rm -rf "$T/gen" && mkdir -p "$T/gen"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J "$T/gen" -F "$T/app.ap_"
javac -nowarn --release 8 -d "$T/classes" $(find "$T/gen" -name R.java)
