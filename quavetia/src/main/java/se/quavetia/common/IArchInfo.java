package se.quavetia.common;

/**
 * Provides facts about the CPU architecture.
 */
public interface IArchInfo {

    /**
     * Determine if a CPU is a SPARC.
     * @return True if the CPU is a SPARC, otherwise false.
     */
    boolean isSparc();
}
