#!/bin/sh
# Stand-in for Oracle's CPU query script (ct_cpuq), which this project can't ship.
# Written for this project: it gathers this machine's processor facts into an output file
# beside itself and prints the line that SnowOracleHardwareScanner looks for. It reads no input.
DIR=$(cd "$(dirname "$0")" && pwd)
HOST=$(uname -n)
OUT="$DIR/${HOST}-ct_cpuq.txt"
{
	echo "[BEGIN SCRIPT INFO]"
	echo "Script Name=ct_cpuq.sh"
	echo "Script Start Time=$(date '+%Y-%m-%d %H:%M:%S %Z')"
	echo "[END SCRIPT INFO]"
	echo "[BEGIN SYSTEM INFO]"
	echo "Machine Name=$HOST"
	echo "Operating System Name=$(uname -s)"
	echo "Operating System Release=$(uname -r)"
	echo "Machine Hardware=$(uname -m)"
	echo "[END SYSTEM INFO]"
	echo "[BEGIN CPU INFO]"
	if command -v lscpu >/dev/null 2>&1; then
		lscpu
	fi
	cat /proc/cpuinfo 2>/dev/null
	echo "[END CPU INFO]"
} > "$OUT" 2>&1 </dev/null
echo "Please collect the output file: $OUT"
exit 0
