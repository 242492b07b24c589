/*
 * Wraps an inventory software entry with two flags, one marking it unconditional and one marking
 * it as package information. Equality depends on the second flag: two package entries are equal
 * when their names match, two non-package entries when their path names match, and a mixed pair is
 * never equal.
 */
package se.quavetia.common.platformindependent;

import se.quavetia.xml.idp.schemaobjects.Inventory;

public class FoundSoftware
{
	private Inventory.Software software;
	private boolean isUnconditional;
	private boolean isPackageInformation;

	public final Inventory.Software getSoftware()
	{
		return software;
	}

	public final void setSoftware(Inventory.Software software)
	{
		this.software = software;
	}

	public final boolean isUnconditional()
	{
		return isUnconditional;
	}

	public final void setUnconditional(boolean isUnconditional)
	{
		this.isUnconditional = isUnconditional;
	}

	@Override
	public boolean equals(Object other)
	{
		if (other == null)
		{
			return false;
		}
		if (other == this)
		{
			return true;
		}
		if (!(other instanceof FoundSoftware))
		{
			return false;
		}
		// An other with no software is unequal unless it is this very object; this side's software
		// must not be null.
		if (((FoundSoftware)other).getSoftware() == null)
		{
			return false;
		}
		FoundSoftware otherSoftware = (FoundSoftware)other;
		// Package entries compare by name, all others by path name
		if (otherSoftware.isPackageInformation())
		{
			if (this.isPackageInformation)
			{
				return software.getName().equals(otherSoftware.getSoftware().getName());
			}
			return false;
		}
		if (this.isPackageInformation)
		{
			return false;
		}
		return software.getPathName().equals(otherSoftware.getSoftware().getPathName());
	}

	public boolean isPackageInformation()
	{
		return isPackageInformation;
	}

	public void setPackageInformation(boolean isPackageInformation)
	{
		this.isPackageInformation = isPackageInformation;
	}
}
