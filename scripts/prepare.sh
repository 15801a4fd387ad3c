#!/usr/bin/env bash
# Runs in Maven's generate-sources phase (pom.xml), from the project's root:
# 1. copies src/main/java, less the files named in pending-sources.txt, and the stand-ins' sources
#    in stubs/java (see README) to target/app-src;
# 2. unpacks each AAR that Maven copied to target/aars, unzips its classes.jar into target/classes (on the compile and test class paths);
#    copies its res/ to target/aar-res with the rewrites that aapt v1 needs;
# 3. links src/main/res with them through aapt: R.java for the app and for each library package
#    that has resources, and the resource apk that Robolectric loads;
# 4. writes com/android/tools/test_config.properties for Robolectric (assets: the AARs' and the app's).
set -euo pipefail
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
APP_PACKAGE=br.com.velrerix.xmission

rm -rf "$T/app-src" && mkdir -p "$T/app-src"
touch pending-sources.txt
(cd src/main/java && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./|src/main/java/|') \
  | grep -vxF -f <(grep -v '^\s*\(#.*\)\?$' pending-sources.txt | sed 's/\s*#.*//') \
  | sed 's|^src/main/java/||' | (cd src/main/java && xargs -r cp --parents -t "../../../$T/app-src")
[ -d stubs/java ] && cp -r stubs/java/. "$T/app-src/"

# Unpacked once per set of AARs: a changed set (an AAR added to pom.xml) unpacks them all again.
stamp=$(ls "$T"/aars/*.aar | md5sum)
if [ ! -d "$T/aar-res" ] || [ "$(cat "$T/aars.stamp" 2>/dev/null)" != "$stamp" ]; then
  rm -rf "$T/aar-res" "$T/aar-res.tmp"
  mkdir -p "$T/aar-res.tmp" "$T/classes"
  for a in "$T"/aars/*.aar; do
    rm -rf "${a%.aar}" && unzip -qo "$a" classes.jar 'res/*' AndroidManifest.xml R.txt -d "${a%.aar}" || true
  done
  for d in "$T"/aars/*/; do
    name=$(basename "$d")
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$T/classes"
    [ -d "$d/res" ] && cp -r "$d/res" "$T/aar-res.tmp/$name"
  done
  python3 - "$T/aar-res.tmp" <<'PY'
import os, re, sys
for root, _, files in os.walk(sys.argv[1]):
    for f in files:
        if not f.endswith(".xml"):
            continue
        p = os.path.join(root, f)
        s = open(p, encoding="utf-8").read()
        t = s
        if "/layout" in root:
            t = re.sub(r'"@id/', '"@+id/', t)
        def styleable(m):
            seen = set()
            def attr(a):
                name = re.search(r'name="([^"]+)"', a.group(0)).group(1)
                if name in seen:
                    return ""
                seen.add(name)
                return re.sub(r'\s+format="[^"]*"', "", a.group(0)) if name.startswith("android:") else a.group(0)
            return re.sub(r"<attr\b[^>]*/>", attr, m.group(0))
        t = re.sub(r"<declare-styleable.*?</declare-styleable>", styleable, t, flags=re.S)
        t = re.sub(r"<id\s+name=", '<item type="id" name=', t)
        if t != s:
            open(p, "w", encoding="utf-8").write(t)
PY
  mv "$T/aar-res.tmp" "$T/aar-res"
  echo "$stamp" > "$T/aars.stamp"
fi

packages=()
res_args=(-S src/main/res)
for d in "$T"/aars/*/; do
  name=$(basename "$d")
  [ -d "$T/aar-res/$name" ] && res_args+=(-S "$T/aar-res/$name")
  if [ -s "$d/R.txt" ]; then
    packages+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done
# The AARs' assets (e.g. libphonenumber's metadata, which the country code picker reads) with the
# app's own over them, as an Android build merges them into the APK: aapt and Robolectric read these.
rm -rf "$T/merged-assets" && mkdir -p "$T/merged-assets/assets"
for a in "$T"/aars/*.aar; do
  unzip -qo "$a" 'assets/*' -d "$T/merged-assets" 2>/dev/null || true
done
[ -d src/main/assets ] && cp -r src/main/assets/. "$T/merged-assets/assets/"
assets=(-A "$T/merged-assets/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${res_args[@]}" "${assets[@]}" -I "$FRAMEWORK" \
  -J "$T/app-src" --extra-packages "$(IFS=:; echo "${packages[*]}")" -F "$T/resources.ap_"

mkdir -p "$T/test-config/com/android/tools"
cat > "$T/test-config/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/$T/merged-assets/assets
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=$APP_PACKAGE
PROPS
