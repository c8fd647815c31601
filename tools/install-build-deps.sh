#!/bin/sh
# One-time machine setup for the Android resource step and the toolbar font (Debian bookworm, run as root).
set -e
if command -v aapt >/dev/null 2>&1 && command -v unzip >/dev/null 2>&1 \
   && [ -f /usr/share/android-framework-res/framework-res.apk ] \
   && [ -f /usr/share/fonts/opentype/dancingscript/DancingScript-Bold.otf ]; then
  exit 0
fi
apt-get update
DEBIAN_FRONTEND=noninteractive apt-get install -y --no-install-recommends aapt android-framework-res fonts-dancingscript unzip
