/*
 * Checks FileInfo against a mock file: its size must be 33 bytes, and editing the returned date
 * must not show up in another FileInfo for the same file.
 */
package se.quavetia.common;

import java.io.File;

import javax.xml.datatype.XMLGregorianCalendar;

import org.junit.Assert;
import org.junit.Test;

public class FileInfoTest {

    @Test
    public final void testFileInfo() throws Exception{
        FileInfo fileInfo = new FileInfo("mockfiles" + File.separator + "encryption_testfile_txt.ucr");
        long fileSize = fileInfo.getFileSize();
        Assert.assertEquals(33, fileSize);
    }

    @Test
    public final void testFileInfoDateImmutability() throws Exception{
        FileInfo fileInfo = new FileInfo("mockfiles" + File.separator + "encryption_testfile_txt.ucr");
        XMLGregorianCalendar fileDate = fileInfo.getFileDate();
        int newDay = 1;
        // Choosing a day other than the current one, 2 if it is already 1 and otherwise 1, makes
        // sure setDay always changes the value.
        if (fileDate.getDay() == 1) newDay = 2;
        fileDate.setDay(newDay);

        FileInfo fileInfoAgain = new FileInfo("mockfiles" + File.separator + "encryption_testfile_txt.ucr");
        Assert.assertFalse(fileDate.getDay() == fileInfoAgain.getFileDate().getDay());
    }
}
