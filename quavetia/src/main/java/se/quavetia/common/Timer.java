/*
 * Adds up elapsed time over repeated start/stop pairs and logs the total and the average at finest
 * level. start stamps System.nanoTime and counts a run, stop adds the difference to total and
 * prints, and reset zeroes the counters but keeps caller.
 */
package se.quavetia.common;

import java.text.DecimalFormat;

import se.quavetia.common.logging.SnowLogger;
import se.quavetia.common.software.MountHandlerUnix;

public class Timer
{
	private SnowLogger LOGGER = SnowLogger.getLogger(MountHandlerUnix.class
			.getName());

	private long start = 0;
	private long stop = 0;
	private long total = 0;
	private long count = 0;
	private String caller = "";

	public void setCaller(String new_caller)
	{
		caller = new_caller;

	}

	public void start()
	{
		start = System.nanoTime();
		count += 1;
	}

	public void print()
	{

		double minutes = (double) total / 1000000000 / 60;
		// Integer nanoseconds per run, then scaled: 3,000,000,000 ns over 2 runs gives 1.5
		// seconds.
		double avgSecs = total / count / 1E09;
		DecimalFormat format = new DecimalFormat("#.##########");
		LOGGER.finest(caller + "\n" + "Accumulated runtime is now: "
				+ format.format(minutes) + " minutes " + count
				+ " times\nAverage per run: " + format.format(avgSecs));
	}

	public void stop()
	{
		stop = System.nanoTime();
		long thisRun = stop - start;
		total += thisRun;
		this.print();
	}

	public void reset()
	{
		start = 0;
		stop = 0;
		total = 0;
		count = 0;
	}
}
