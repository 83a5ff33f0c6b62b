#!/usr/bin/env bash
# Start the app as its host does: Robolectric launches the launcher activity (or opens the vi:// link
# given as the first argument) against the stand-in server, and writes target/start/screen.png and
# target/start/screen.txt (the texts the screen shows). It starts as a returning user (onboarding done);
# VI_FIRST_RUN=true ./start.sh starts as a first run (onboarding).
cd "$(dirname "$0")"
mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -Dvi.ownJvm.skip=true -Dvi.link="${1:-}" -Dvi.firstRun="${VI_FIRST_RUN:-false}"
cat target/start/screen.txt
