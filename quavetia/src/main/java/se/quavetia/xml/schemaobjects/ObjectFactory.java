package se.quavetia.xml.schemaobjects;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java element interface generated in the se.quavetia.xml.schemaobjects package.
 * <p>An ObjectFactory allows you to programatically construct new instances of the Java representation for XML content. The Java representation of XML content can consist of schema derived interfaces and classes representing the binding of schema type definitions, element declarations and model groups. Factory methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * The empty namespace URI puts the client root element in no namespace. Documents that qualify
     * it with a namespace will not match this declaration.
     */
    private final static QName _Client_QNAME = new QName("", "client");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: se.quavetia.xml.schemaobjects
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link Client }
     * 
     */
    public Client createClient() {
        // Returns a new, empty instance each call, with every field at its default value.
        return new Client();
    }

    /**
     * Create an instance of {@link Logicaldisk }
     * 
     */
    public Logicaldisk createLogicaldisk() {
        return new Logicaldisk();
    }

    /**
     * Create an instance of {@link Memory }
     * 
     */
    public Memory createMemory() {
        return new Memory();
    }

    /**
     * Create an instance of {@link Systemidentifier }
     * 
     */
    public Systemidentifier createSystemidentifier() {
        return new Systemidentifier();
    }

    /**
     * Create an instance of {@link Oraclesessions }
     * 
     */
    public Oraclesessions createOraclesessions() {
        return new Oraclesessions();
    }

    /**
     * Create an instance of {@link Software }
     * 
     */
    public Software createSoftware() {
        return new Software();
    }

    /**
     * Create an instance of {@link Operatingsystem }
     * 
     */
    public Operatingsystem createOperatingsystem() {
        return new Operatingsystem();
    }

    /**
     * Create an instance of {@link Oracledbtechnology }
     * 
     */
    public Oracledbtechnology createOracledbtechnology() {
        return new Oracledbtechnology();
    }

    /**
     * Create an instance of {@link Networkadapter }
     * 
     */
    public Networkadapter createNetworkadapter() {
        return new Networkadapter();
    }

    /**
     * Create an instance of {@link Oracledboptions }
     * 
     */
    public Oracledboptions createOracledboptions() {
        return new Oracledboptions();
    }

    /**
     * Create an instance of {@link Oraclefeatureusagestatistics }
     * 
     */
    public Oraclefeatureusagestatistics createOraclefeatureusagestatistics() {
        return new Oraclefeatureusagestatistics();
    }

    /**
     * Create an instance of {@link Processor }
     * 
     */
    public Processor createProcessor() {
        return new Processor();
    }

    /**
     * Create an instance of {@link Oracledbpacks }
     * 
     */
    public Oracledbpacks createOracledbpacks() {
        return new Oracledbpacks();
    }

    /**
     * Create an instance of {@link Oracledbinstances }
     * 
     */
    public Oracledbinstances createOracledbinstances() {
        return new Oracledbinstances();
    }

    /**
     * Create an instance of {@link Physicaldisk }
     * 
     */
    public Physicaldisk createPhysicaldisk() {
        return new Physicaldisk();
    }

    /**
     * Create an instance of {@link Lparinfo }
     * 
     */
    public Lparinfo createLparinfo() {
        // Returns a new Lparinfo with every wrapper field null.
        return new Lparinfo();
    }

    /**
     * Create an instance of {@link Processorextended }
     * 
     */
    public Processorextended createProcessorextended() {
        return new Processorextended();
    }

    /**
     * Create an instance of {@link Oracledboptionsext }
     * 
     */
    public Oracledboptionsext createOracledboptionsext() {
        return new Oracledboptionsext();
    }

    /**
     * Create an instance of {@link Wparinfo }
     * 
     */
    public Wparinfo createWparinfo() {
        return new Wparinfo();
    }

    /**
     * Create an instance of {@link Oracledbnamedusers }
     * 
     */
    public Oracledbnamedusers createOracledbnamedusers() {
        return new Oracledbnamedusers();
    }

    /**
     * Create an instance of {@link Oracledbpackssummary }
     * 
     */
    public Oracledbpackssummary createOracledbpackssummary() {
        return new Oracledbpackssummary();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Client }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "", name = "client")
    public JAXBElement<Client> createClient(Client value) {
        // The null scope makes this a global element declaration. It wraps the given Client as the
        // root element named by _Client_QNAME, and is needed because the Client type alone carries
        // no root element name.
        return new JAXBElement<Client>(_Client_QNAME, Client.class, null, value);
    }

}
