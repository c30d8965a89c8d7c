/*
 * Tests the enum facade and the menu facade against a live database. Setup creates the two sample
 * tables and an lc_enum_mapping table filled with three key and label rows. Each test then writes
 * into a temporary folder and checks the file names and contents.
 */
package com.github.houbb.low.code.gen.bs;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import javax.tools.ToolProvider;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.Scanner;

import static com.github.houbb.low.code.gen.bs.LowCodeGenBsTest.expectIllegalArgument;
import static com.github.houbb.low.code.gen.bs.LowCodeGenBsTest.files;
import static com.github.houbb.low.code.gen.bs.LowCodeGenBsTest.read;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The enum jobs and the menu job, which read MariaDB with the facades' own SQL.
 */
public class LowCodeEnumGenBsTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @BeforeClass
    public static void createTables() throws Exception {
        TestDb.createTables();
        try (InputStream in = LowCodeEnumGenBsTest.class.getResourceAsStream("/sql/lc_enum_mapping.sql")) {
            // The start-of-input delimiter never matches again after position zero, so next()
            // returns the whole DDL script as one string.
            String ddl = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
            // Two rows map user_info.status and one maps order_info.pay_type, so a full run yields
            // exactly two enum files.
            TestDb.execute("DROP TABLE IF EXISTS lc_enum_mapping", ddl,
                    "INSERT INTO lc_enum_mapping (table_name, column_name, `key`, label) VALUES"
                            + " ('user_info', 'status', '0', '禁用'), ('user_info', 'status', '1', '启用'),"
                            + " ('order_info', 'pay_type', 'card', '银行卡')");
        }
    }

    /**
     * Enum files land straight in the folder root, while packagePath shows up as the package
     * declaration, as the checks below confirm.
     */
    private LowCodeEnumGenBs enumGenBs() {
        return LowCodeEnumGenBs.newInstance()
                .baseDir(folder.getRoot().getPath())
                .url(TestDb.URL)
                .packagePath("com.demo.constant");
    }

    @Test
    public void executeWritesTheEnumOfOnePair() throws IOException, SQLException {
        // Counting server connections before and after the run shows whether the run leaves one
        // open.
        int connections = TestDb.connections();
        enumGenBs().execute("user_info", "status");
        assertEquals("no connection is left open", connections, TestDb.connections());

        File file = new File(folder.getRoot(), "UserInfoStatusEnum.java");
        String java = read(file);
        assertTrue(java.contains("package com.demo.constant;"));
        assertTrue(java.contains("public enum UserInfoStatusEnum {"));
        // A key that starts with a digit gets an underscore prefix, giving a legal identifier: key
        // 0 becomes _0.
        assertTrue(java.contains("_0(\"0\", \"禁用\"),"));
        assertTrue(java.contains("_1(\"1\", \"启用\"),"));
        // The order_info row must not leak into the single requested pair.
        assertFalse(java.contains("card"));

        File classes = folder.newFolder();
        // Compiling the output with the system compiler proves it is valid Java; an exit code of 0
        // means success.
        int code = ToolProvider.getSystemJavaCompiler().run(null, null, null,
                "-encoding", "UTF-8", "-d", classes.getPath(), file.getPath());
        assertEquals(0, code);
    }

    @Test
    public void executeWritesOneFilePerPair() throws IOException {
        enumGenBs().execute();

        // Without arguments, every table and column pair in the mapping table gets its own file;
        // files returns them sorted.
        assertEquals(Arrays.asList("OrderInfoPayTypeEnum.java", "UserInfoStatusEnum.java"), files(folder.getRoot()));
        // Letter keys become upper-case constants, so card gives CARD.
        assertTrue(read(new File(folder.getRoot(), "OrderInfoPayTypeEnum.java")).contains("CARD(\"card\", \"银行卡\"),"));
    }

    @Test
    public void indexGenWritesTheMenuOfEveryTable() throws IOException {
        // Menu names come from the table comments, and routes come from the camel-case entity
        // paths.
        LowCodeIndexGenBs.newInstance().baseDir(folder.getRoot().getPath()).url(TestDb.URL).execute();

        String mainJs = read(new File(folder.getRoot(), "main.js"));
        assertTrue(mainJs.contains("name: '用户信息', index: '/userInfo/index'"));
        assertTrue(mainJs.contains("name: '订单信息', index: '/orderInfo/index'"));
    }

    @Test
    public void checksFailBeforeAnyFileIsWritten() throws IOException {
        // A null URL, an empty package path and an index run with no URL must each fail.
        expectIllegalArgument(() -> enumGenBs().url(null).execute("user_info", "status"));
        expectIllegalArgument(() -> enumGenBs().packagePath("").execute("user_info", "status"));
        expectIllegalArgument(() -> LowCodeIndexGenBs.newInstance().baseDir(folder.getRoot().getPath()).execute());
        // The folder stays empty, so the checks run before anything is written.
        assertTrue(files(folder.getRoot()).isEmpty());
    }

}
