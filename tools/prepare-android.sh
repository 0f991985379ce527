#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars, puts their classes on the class path
# (target/classes) and links the app's resources with theirs through Debian's aapt:
# R.java for the app and every library package, and the resource package Robolectric loads.
set -euo pipefail
root="$(cd "$(dirname "$0")/.." && pwd)"
target="$root/target"
aars="$target/aars"
unpacked="$target/aar"
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$unpacked" "$target/classes" "$target/generated-sources/r" "$target/r-new" "$target/test-classes/com/android/tools"

res_args=()
packages=()
for aar in "$aars"/*.aar; do
  name="$(basename "$aar" .aar)"
  dir="$unpacked/$name"
  if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/classes" -x 'META-INF/*'
    done
    # aapt 1 does not know the <id name=".."/> tag of newer AARs.
    if [ -d "$dir/res" ]; then
      grep -rl '<id name=' "$dir/res" | xargs -r sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' || true
      # nor an @id/ that a layout names before the view that declares it (material).
      find "$dir/res" -path '*/layout*/*.xml' -print0 | xargs -0 -r sed -i 's#"@id/#"@+id/#g'
      # nor a <font> alias in values (places).
      grep -rl '<font name=' "$dir/res" | xargs -r sed -i -E 's#<font name="([^"]*)">([^<]*)</font>#<item type="font" name="\1">\2</item>#g' || true
      # nor a format given again to a framework attribute inside a styleable (constraintlayout 2).
      grep -rl 'format="[a-z|]*" name="android:' "$dir/res" | xargs -r sed -i -E 's#<attr format="[a-z|]*" name="android:#<attr name="android:#g' || true
    fi
    touch "$dir/.done"
  fi
  # uCrop 2.2.0 is built on the support library: its classes and layouts are pointed at the AndroidX ones (a jetifier)
  case "$name" in ucrop-*) python3 "$root/tools/jetify.py" "$target/classes/com/yalantis/ucrop" "$dir/res";; esac
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    pkg="$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)"
    [ -n "$pkg" ] && packages+=("$pkg")
  fi
done

# The app's own R packages besides the manifest's (code in these packages reads its own R).
packages+=(de.lorletec de.lorletec.common de.lorletec.api de.lorletec.beacons de.lorletec.barcode
           de.gartenex de.obnotro de.lannera de.cyvifen de.brisarex de.belrivio com.nguyenhoanglam.imagepicker
           de.lorletec.music)
extra="$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)"

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" \
  -A "$root/src/main/assets" \
  -S "$root/src/main/res" "${res_args[@]}" \
  -I "$framework" \
  -J "$target/r-new" \
  --extra-packages "$extra" \
  -F "$target/resources.ap_"

# A library package whose minified R names mean other resources than the same names of the others
# (de.lannera's layouts a..e, de.obnotro's video call layouts a, b): in its R, <name> is the resource
# "<last part of the package>_<name>" where one exists.
for pkg in de.lannera de.obnotro; do
  r="$target/r-new/${pkg//.//}/R.java"
  awk -v p="${pkg##*.}_" '
    /public static final class/ { cls = $5 }
    NR == FNR { if (match($0, "int " p "[A-Za-z0-9_]+=")) { n = substr($0, RSTART + 4 + length(p), RLENGTH - 5 - length(p)); split($0, v, "="); own[cls "." n] = v[2] } next }
    match($0, /int [A-Za-z0-9_]+=/) { n = substr($0, RSTART + 4, RLENGTH - 5); if ((cls "." n) in own) { sub(/=.*/, "=" own[cls "." n]) } }
    { print }' "$r" "$r" > "$r.tmp"
  mv "$r.tmp" "$r"
done

# An R.java that did not change keeps its time, so that javac and kotlinc need not compile everything again.
(cd "$target/r-new" && find . -name R.java) | while read -r f; do
  cmp -s "$target/r-new/$f" "$target/generated-sources/r/$f" || { mkdir -p "$(dirname "$target/generated-sources/r/$f")"; cp "$target/r-new/$f" "$target/generated-sources/r/$f"; }
done

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=de.sportcenter
PROPS
