@echo off
rem Stand-in for Oracle's CPU query script (ct_cpuq), which this project can't ship.
rem Written for this project: it gathers this machine's processor facts into an output file
rem beside itself and prints the line that SnowOracleHardwareScanner looks for. It reads no input.
setlocal
set OUT=%~dp0%COMPUTERNAME%-ct_cpuq.txt
(
echo [BEGIN SCRIPT INFO]
echo Script Name=ct_cpuq.cmd
echo Script Start Time=%DATE% %TIME%
echo [END SCRIPT INFO]
echo [BEGIN SYSTEM INFO]
echo Machine Name=%COMPUTERNAME%
ver
echo [END SYSTEM INFO]
echo [BEGIN CPU INFO]
echo Processor Identifier=%PROCESSOR_IDENTIFIER%
echo Number Of Processors=%NUMBER_OF_PROCESSORS%
wmic cpu get Name,NumberOfCores,NumberOfLogicalProcessors,SocketDesignation /format:list
echo [END CPU INFO]
) > "%OUT%" 2>&1 < NUL
echo Please collect the output file: %OUT%
exit /b 0
