/**
 * Binds this package's types to the Inventory namespace and namespace-qualifies their child
 * elements.
 */
@XmlSchema(namespace = "Inventory", elementFormDefault = XmlNsForm.QUALIFIED)
package se.quavetia.xml.idp.schemaobjects;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
