package se.quavetia.oracleaudit.oracle.filesystemsecurity;

import se.quavetia.common.logging.SnowLogger;
import se.quavetia.oracleaudit.oracle.datamodel.FileSystemSecurityModuleType;
import se.quavetia.oracleaudit.oracle.datamodel.SiosConfig;
import se.quavetia.oracleaudit.oracle.exceptions.SiosConfigNotInitializedException;

/**
 * Factory to generate FileSystemSecurity modules
 */
public class FileSystemSecurityModuleFactory {
  private static final SnowLogger LOGGER = SnowLogger.getLogger(FileSystemSecurityModuleFactory.class.getName());

  /**
   * Returns the file system security module specified in the configuration.
   * 
   * @param siosConfig The SIOS configuration
   * @return The file system security module specified in the configuration
   * @throws SiosConfigNotInitializedException if the file system security module
   *                                           specified in the configuration is
   *                                           not set
   */
  public FileSystemSecurityModule getFileSystemSecurityModule(SiosConfig siosConfig) throws SiosConfigNotInitializedException {
    // A null module type, possible through the setter, is treated as an invalid config.
    if (siosConfig.getFileSystemSecurityModule() == null) {
      LOGGER.severe("SIOS config not valid");
      throw new SiosConfigNotInitializedException("SIOS config not valid");
    } else if (siosConfig.getFileSystemSecurityModule().equals(FileSystemSecurityModuleType.CWD)) {
      LOGGER.finer("CWD module enabled");
      return new CwdModule();
    } else {
      LOGGER.finer("Default module enabled");
      return new DefaultModule();
    }
  }

}
