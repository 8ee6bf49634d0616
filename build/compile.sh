#!/usr/bin/env bash
# Builds the app (resources and Java) without running the tests; prints the errors.
cd "$(dirname "$0")/.." && mvn -B -q compile 2>&1 | grep -vE '^\[INFO\]|^$' | head -150
