/*
 * Declares four independent boolean checks on a File, for implementations to decide.
 */
package se.quavetia.jre;

import java.io.File;

public interface IFileUtil {


	public boolean isSymbolic(File folder);


	public boolean isJunction(File folder);


	public boolean isExecutable(File file);


	public boolean isFile(File file);


}
