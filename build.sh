#!/usr/bin/env bash
# Builds with Maven after installing the Debian packages the build needs (aapt, the framework
# resources it links against, unzip for the AARs). Usage: bash build.sh test
set -euo pipefail
missing=()
for p in aapt android-framework-res unzip; do
    dpkg -s "$p" >/dev/null 2>&1 || missing+=("$p")
done
if [ ${#missing[@]} -gt 0 ]; then
    apt-get update
    apt-get install -y "${missing[@]}"
fi
cd "$(dirname "$0")"
exec mvn -B -ntp "$@"
