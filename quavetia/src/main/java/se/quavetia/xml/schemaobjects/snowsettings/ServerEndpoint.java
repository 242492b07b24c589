/*
 * Binds one server endpoint: a required address, then optional proxy settings, an optional client
 * certificate and an optional server public key hash, written in that order. Proxy and
 * ClientCertificate are nested static types, and Proxy nests its own Credentials, so one endpoint
 * element maps to a tree up to three levels deep. Every value is a plain string passed through
 * unchanged. Nothing here opens a connection, loads the certificate file or checks the hash.
 */
package se.quavetia.xml.schemaobjects.snowsettings;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ServerEndpoint", propOrder = {"address", "proxy", "clientCertificate", "serverPublicKeyHash"})
public class ServerEndpoint {

    @XmlElement(name = "Address", required = true)
    protected String address;
    // This refers to the nested ServerEndpoint.Proxy, not a top-level type. A null proxy means the
    // Proxy element is absent.
    @XmlElement(name = "Proxy")
    protected Proxy proxy;
    @XmlElement(name = "ClientCertificate")
    protected ServerEndpoint.ClientCertificate clientCertificate;
    // Stored exactly as the text given in the document; this class applies no format or parsing to
    // it.
    @XmlElement(name = "ServerPublicKeyHash")
    protected String serverPublicKeyHash;

    public String getAddress() {
        return address;
    }

    public void setAddress(String value) {
        this.address = value;
    }

    public Proxy getProxy() {
        return proxy;
    }

    public void setProxy(Proxy value) {
        this.proxy = value;
    }

    public ServerEndpoint.ClientCertificate getClientCertificate() {
        return clientCertificate;
    }

    public void setClientCertificate(ServerEndpoint.ClientCertificate value) {
        this.clientCertificate = value;
    }

    public String getServerPublicKeyHash() {
        return serverPublicKeyHash;
    }

    public void setServerPublicKeyHash(String value) {
        this.serverPublicKeyHash = value;
    }

    // The empty type name makes this an anonymous type local to the ClientCertificate element, so
    // it cannot be referenced elsewhere in the schema.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"fileName", "password"})
    public static class ClientCertificate {

        @XmlElement(name = "FileName")
        protected String fileName;
        // Password is required while FileName is optional, so a document may carry a password with
        // no file name. This class does not tie the two together.
        @XmlElement(name = "Password", required = true)
        protected String password;

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String value) {
            this.fileName = value;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String value) {
            this.password = value;
        }

    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"server", "credentials"})
    public static class Proxy {

        @XmlElement(name = "Server", required = true)
        protected String server;
        // Resolves to Proxy.Credentials, the nested class below, not Network.Credentials or
        // UserCredentials.
        @XmlElement(name = "Credentials")
        protected Credentials credentials;

        public String getServer() {
            return server;
        }

        public void setServer(String value) {
            this.server = value;
        }

        public Credentials getCredentials() {
            return credentials;
        }

        public void setCredentials(Credentials value) {
            this.credentials = value;
        }

        // When a Credentials element is present, both its user name and password are required. The
        // element itself is optional, so a proxy without a login still matches the schema.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {"userName", "password"})
        public static class Credentials {

            @XmlElement(name = "UserName", required = true)
            protected String userName;
            @XmlElement(name = "Password", required = true)
            protected String password;

            public String getUserName() {
                return userName;
            }

            public void setUserName(String value) {
                this.userName = value;
            }

            public String getPassword() {
                return password;
            }

            public void setPassword(String value) {
                this.password = value;
            }

        }

    }

}
