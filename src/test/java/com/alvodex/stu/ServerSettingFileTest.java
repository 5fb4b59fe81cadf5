package com.alvodex.stu;

import com.alvodex.stu.model.ServerInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import cn.selvonia.commons.tools.FileU;
import cn.selvonia.commons.tools.GsonU;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The saved server setting (serverV10.conf): written AES-encrypted and read back as the app reads it at start. */
public class ServerSettingFileTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void serverSettingIsStoredEncryptedAndReadBack() throws Exception {
        ServerInfo info = new ServerInfo();
        info.setServerName("local");
        info.setServerHost("http://127.0.0.1:8080/");
        File conf = new File(folder.getRoot(), "serverV10.conf");
        assertTrue(FileU.writeDataToFile(conf.getPath(), GsonU.string(info)));
        String onDisk = new String(Files.readAllBytes(conf.toPath()), StandardCharsets.ISO_8859_1);
        assertFalse(onDisk.contains("127.0.0.1"));
        ServerInfo read = GsonU.convert(FileU.readDataFromFile(conf.getPath()), ServerInfo.class);
        assertEquals("local", read.getServerName());
        assertEquals("http://127.0.0.1:8080/", read.getServerHost());
    }

    @Test
    public void missingSettingReadsAsNothing() {
        assertNull(FileU.readDataFromFile(new File(folder.getRoot(), "absent.conf").getPath()));
    }
}
