#!/usr/bin/env bash
# Run by tools/aars/pom.xml once it has fetched the AARs into target/aar. Unpacks them (app.xml puts each classes.jar
# on the class path) and makes R for the app and each library package with Debian's aapt2 from the AARs' res and src/main/res,
# writes Robolectric's test_config.properties, and lays the sources that join the build in target/src:
# src/main/java and stubs/, less the files named in tools/left-out.txt.
set -euo pipefail
cd "$(dirname "$0")/.."
root=$PWD
aar=target/aar out=target/res gen=target/generated-sources/r
fw=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$out" "$gen" target/test-classes/com/android/tools
libs=() pkgs=()
for f in "$aar"/*.aar; do
  n=${f%.aar}
  if [ ! -d "$n" ]; then
    mkdir -p "$n"; unzip -qo "$f" -d "$n"
    [ -f "$n/classes.jar" ] || python3 -c "import zipfile,sys; zipfile.ZipFile(sys.argv[1],'w').close()" "$n/classes.jar"
  fi
  if [ -d "$n/res" ] && [ -n "$(ls -A "$n/res")" ]; then
    [ -f "$n.flat.zip" ] || aapt2 compile --dir "$n/res" -o "$n.flat.zip"
    libs+=(-R "$n.flat.zip")
    pkg=$(grep -o 'package="[^"]*"' "$n/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    case " ${pkgs[*]-} " in *" $pkg "*) ;; *) pkgs+=(--extra-packages "$pkg");; esac
  fi
done
app=()
if [ -d src/main/res ]; then
  rm -f "$out/app.zip"
  aapt2 compile --dir src/main/res -o "$out/app.zip"
  app=(-R "$out/app.zip")
fi
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
rm -rf "$gen"; mkdir -p "$gen"
aapt2 link -I "$fw" --manifest src/main/AndroidManifest.xml "${libs[@]}" "${app[@]}" "${assets[@]}" --auto-add-overlay \
  --java "$gen" "${pkgs[@]}" -o "$out/resources.apk"
cat > target/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$root/$out/resources.apk
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_custom_package=com.talnotec.homeworkouts
PROPS
python3 - <<'PY'
import os, shutil
left = {l.split('#')[0].strip() for l in open('tools/left-out.txt') if l.split('#')[0].strip()}
dst = 'target/src'
shutil.rmtree(dst, ignore_errors=True)
for base in ('src/main/java', 'stubs', 'target/generated-sources/r'):
    for d, _, fs in os.walk(base):
        for f in fs:
            p = os.path.join(d, f)
            rel = os.path.relpath(p, base)
            if base == 'src/main/java' and rel in left:
                continue
            os.makedirs(os.path.join(dst, os.path.dirname(rel)), exist_ok=True)
            shutil.copy2(p, os.path.join(dst, rel))
PY
