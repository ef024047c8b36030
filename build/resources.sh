#!/bin/bash
# Unpacks the AAR dependencies onto the class path and makes R and the resource table with aapt.
set -euo pipefail
T=target
mkdir -p $T/aar $T/classes $T/test-classes $T/generated-sources/r
unpack() { # $1 = folder of AARs, $2 = classes folder
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    dir=$T/aar/$name
    if [ ! -d "$dir" ]; then
      mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
      for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        if [ -e "$jar" ]; then unzip -qo "$jar" -d "$2"; fi
      done
    fi
  done
}
unpack $T/aars $T/classes
for aar in $T/aars-test/*.aar; do if [ -e "$T/aars/$(basename "$aar")" ]; then rm "$aar"; fi; done
unpack $T/aars-test $T/test-classes
res=(); pkgs=(com.hltd.qp)
for aar in $T/aars/*.aar; do
  dir=$T/aar/$(basename "$aar" .aar)
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res+=(-S "$dir/res"); fi
  pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1))
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
  -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
