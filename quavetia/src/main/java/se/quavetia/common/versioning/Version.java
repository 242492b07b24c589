package se.quavetia.common.versioning;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Version
 */
public class Version implements Comparable<Version> {
	/**
	 * Major version
	 */
	private int myMajor;
	/**
	 * Minor version
	 */
	private int myMinor;
	/**
	 * Patch version
	 */
	private int myPatch;
	/**
	 * There might be build information in the input, but it will not be used in equality checks.
	 */
	private String myBuildName;

	/**
	 * Default version will be 0.0.0
	 */
	public Version() {
		set(0,0,0);
	}

	/**
	 * Creates a Version with the provided information
	 * @param major
	 * @param minor
	 * @param patch
	 */
	public Version(int major, int minor, int patch) {
		set(major,minor,patch);
		// Build name is set to "" here, but the no-argument constructor leaves it null;
		// getBuildName hides that difference.
		myBuildName = "";
	}

	/**
	 * Creates a Version with the provided information
	 * @param major
	 * @param minor
	 * @param patch
	 * @param buildName extra information
	 */
	public Version(int major, int minor, int patch, String buildName) {
		set(major,minor,patch);
		myBuildName = buildName;
	}

	/**
	 * @return the first part in a version number {@code MAJOR.minor.patch}
	 */
	public int getMajor() {
		return myMajor;
	}

	/**
	 * @param major - the first part in a version number {@code MAJOR.minor.patch}
	 */
	public void setMajor(int major) {
		myMajor = major;
	}

	/**
	 * @return the second part in a version number {@code major.MINOR.patch}
	 */
	public int getMinor() {
		return myMinor;
	}

	/**
	 * @param minor - the second part in a version number {@code major.MINOR.patch}
	 */
	public void setMinor(int minor) {
		myMinor = minor;
	}

	/**
	 * @return the third part in a version number {@code major.minor.PATCH}
	 */
	public int getPatch() {
		return myPatch;
	}

	/**
	 * @param patch - the third part in a version number {@code major.minor.PATCH}
	 */
	public void setPatch(int patch) {
		myPatch = patch;
	}

	/**
	 * @return the buildName when it was parsed, not used in comparison between Version objects
	 */
	public String getBuildName() {
		return (myBuildName==null)?"" : myBuildName;
	}

	/**
	 * @param buildName - Used in toString if != null && != ""
	 */
	public void setBuildName(String buildName) {
		myBuildName = buildName;
	}

	/**
	 * Set all components in a version number
	 * @param major - first part
	 * @param minor - second part
	 * @param patch - third part
	 */
	public void set(int major, int minor, int patch) {
		setMajor(major);
		setMinor(minor);
		setPatch(patch);
	}

	/**
	 * Set all components in a version number
	 * @param major - first part
	 * @param minor - second part
	 * @param patch - third part
	 * @param buildName - extra information like "BETA TEST" or "RC1"
	 */
	public void set(int major, int minor, int patch, String buildName) {
		set(major,minor,patch);
		setBuildName(buildName);
	}

	/**
	 * @param v
	 * @return {@code same major == 0, same minor == 0, same patch == 0, return -1 if less than v, 1 if larger than v}
	 */
	@Override
	public int compareTo(Version v) {
		if (myMajor != v.getMajor()){
			// Only -1, 0 or 1 is ever returned, never a difference, so isLessThan and isLargerThan
			// can test with == and large values cannot overflow.
			return (myMajor > v.getMajor())? 1 : -1;
		}
		if (myMinor != v.getMinor()){
			return (myMinor > v.getMinor())? 1 : -1;
		}
		if (myPatch != v.getPatch()){
			return (myPatch > v.getPatch())? 1 : -1;
		}

		// Build name takes no part in ordering, so 1.2.3+A and 1.2.3+B compare as 0.
		return 0;
	}
	/**
	 * Is other larger than the current instance?
	 * @param other
	 * @return {@code compareTo(other) == -1}
	 */
	public boolean isLessThan(Version other){
		return compareTo(other) == -1;
	}
	/**
	 * Is other larger than the current instance?<br />
	 * @param other
	 * @return {@code compareTo(other) <= 0}
	 */
	public boolean isLessThanOrEqual(Version other){
		return isLessThan(other) || equals(other);
	}
	/**
	 * Is other smaller than the current instance?
	 * @param other
	 * @return {@code compareTo(other) == 1}
	 */
	public boolean isLargerThan(Version other){
		return compareTo(other) == 1;
	}

	/**
	 * @param obj must be of the type Version
	 * @return {@code compareTo() == 0}
	 */
	@Override
	public boolean equals(Object obj){
		boolean res = false;
		if((obj != null)&&(obj instanceof Version)){
			Version v = (Version) obj;
			res =(compareTo(v) == 0);
		}
		return res;
	}

	/**
	 * @return hash of major, minor and patch, consistent with equals
	 */
	@Override
	public int hashCode(){
		return 31 * (31 * myMajor + myMinor) + myPatch;
	}

	/**
	 * @param other
	 * @return if toString are equals
	 */
	public boolean equalsAbsolute(Version other) {
		// Unlike equals, this includes the build name: 1.2.3+A and 1.2.3+B are not equal here.
		return toString().compareTo(other.toString()) ==0;
	}

	/**
	 * Parse a version string<br />
	 *  Format {@code MAJOR.minor.patch+buildname?}<br />
	 *  Examples 0.0.0 ... 99.99.99+BUILDNAME<br />
	 * @param versionString
	 * @return Success of operation
	 */
	public boolean parse(String versionString) {
		boolean result = false;
		// A null string throws NullPointerException. Appending "+" lets the split pattern always
		// match, so "1.2.3" gives an empty build name.
		if(!versionString.contains("+")){
			versionString += "+";
		}

		// split in version and name (1.2.3+BETA)
		Pattern split = Pattern.compile("([^+]*)\\+(.*)");
		// Group 1 stops at the first '+' and group 2 takes the rest, so "1.2.03+ABC+CDE" gives
		// "1.2.03" and "ABC+CDE".
		Matcher m = split.matcher(versionString);
		if(m.find() && m.groupCount() >= 1){

			// Split in numbers: 1.2.3
			Pattern parts = Pattern.compile("([-\\d]*)\\.([-\\d]*)\\.([-\\d]*)");
			Matcher numbers = parts.matcher(m.group(1));
			if(numbers.find() && numbers.groupCount() == 3){
				// An empty part such as in "1..3" makes parseInt throw instead of returning false.
				// Fields are set one by one, so a throw on minor leaves major already changed.
				setMajor(Integer.parseInt(numbers.group(1)));
				setMinor(Integer.parseInt(numbers.group(2)));
				setPatch(Integer.parseInt(numbers.group(3)));
				result = true;
			}

			//build name -> BETA
			if (m.groupCount() == 2){
				// This runs even when the numbers did not match, so a failed parse still replaces
				// the build name.
				setBuildName(m.group(2));
			}
		}
		return result;
	}

	/**
	 * @return {@code "MAJOR.minor.patch+BUILDNAME"}, without the "+" part when there is no build name
	 */
	@Override
	public String toString(){
		// A null or empty build name prints with no trailing "+".
		return String.format("%s%s%s", getVersionAsString(), getBuildName().length() == 0 ? "" : "+", getBuildName() );
	}

	/**
	 * @return {@code MAJOR.minor.patch}
	 */
	public String getVersionAsString(){
		return String.format("%d.%d.%d", getMajor(), getMinor(), getPatch());
	}
}
