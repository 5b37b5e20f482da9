#!/usr/bin/env bash
# Unpacks the aar libraries that Maven copied to target/aar (and target/aar-test) and runs
# Debian's aapt on the app's resources and theirs: R classes for every package, and target/resources.ap_.
set -euo pipefail
cd "$(dirname "$0")/.."

FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
RES_DIRS=(-S src/main/res)
PACKAGES=app.ui:com.facebook:com.torlanix.shop.s002255

unpack() { # aar, folder of the unpacked aars, classes folder
    local aar=$1 dir=$2/$(basename "$1" .aar) classes=$3
    if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
        rm -rf "$dir" && mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
    fi
    mkdir -p "$classes"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$classes"
    true
}

for aar in target/aar/*.aar; do
    [ -e "$aar" ] || continue
    unpack "$aar" target/aar target/classes
    dir=target/aar/$(basename "$aar" .aar)
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        RES_DIRS+=(-S "$dir/res")
        PACKAGES+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    fi
done
for aar in target/aar-test/*.aar; do
    [ -e "$aar" ] || continue
    [ -e "target/aar/$(basename "$aar")" ] && continue
    unpack "$aar" target/aar-test target/test-classes
done

mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${RES_DIRS[@]}" \
    --extra-packages "$PACKAGES" -I "$FRAMEWORK" -J target/generated-sources/r -F target/resources.ap_

# The self-signed key of the stand-in shop server (stubs/server), for 127.0.0.1; the tests trust it
# through -Djavax.net.ssl.trustStore (surefire's argLine).
if [ ! -f target/server.jks ]; then
    keytool -genkeypair -keystore target/server.jks -storepass changeit -keypass changeit -alias server \
        -keyalg RSA -keysize 2048 -validity 36500 -dname CN=localhost -ext san=ip:127.0.0.1,dns:localhost
fi
