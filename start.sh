#!/usr/bin/env bash
# Start the app as its host does: Robolectric launches the launcher activity (or opens the vi:// link
# given as the first argument) against the stand-in server, and writes target/start/screen.png and
# target/start/screen.txt (the texts the screen shows).
cd "$(dirname "$0")"
mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -Dvi.link="${1:-}"
cat target/start/screen.txt
