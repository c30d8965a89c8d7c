/*
 * Generates one Java enum source file per table column from key and label rows stored in the
 * lc_enum_mapping table. execute(tableName, columnName) derives the class name, queries the
 * mapping rows over a fresh JDBC connection, puts them with author and package into a data map and
 * renders a FreeMarker template into baseDir. The no-argument execute first lists every distinct
 * table and column pair in that table and runs the single-column path for each. Connection
 * settings and the package path must be set through the chained setters before either entry point
 * runs.
 */
package com.github.houbb.low.code.gen.bs;

import com.github.houbb.ftl.util.FtlHelper;
import com.github.houbb.heaven.support.tuple.impl.Pair;
import com.github.houbb.heaven.util.common.ArgUtil;
import com.github.houbb.heaven.util.lang.StringUtil;
import com.github.houbb.low.code.gen.exception.LowCodeGenException;
import com.github.houbb.web.common.dto.option.Option;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 字段和枚举的映射处理
 */
public class LowCodeEnumGenBs {

    private LowCodeEnumGenBs() {
    }

    public static LowCodeEnumGenBs newInstance() {
        return new LowCodeEnumGenBs();
    }


    /**
     * Table and column are passed as bind parameters; key is quoted because it is a reserved word
     * in MySQL.
     */
    private final String sql = "SELECT `key`, label from lc_enum_mapping where table_name = ? and column_name=?";
    /**
     * Ordering by table then column makes the no-argument execute generate files in a stable
     * sequence.
     */
    private final String tableColumnSql = "SELECT distinct table_name, column_name from lc_enum_mapping order by table_name, column_name ASC";

    /**
     * 新建的时候必须赋值
     */
    private String packagePath = "";
    /**
     * baseDir and author default to the working directory and operating-system user name captured
     * when the instance is constructed.
     */
    private String baseDir = System.getProperty("user.dir");
    private String author = System.getProperty("user.name");
    // 数据库相关配置
    private String driverName = "com.mysql.jdbc.Driver";
    private String url;
    private String username = "root";
    private String password = "123456";

    public LowCodeEnumGenBs packagePath(String packagePath) {
        this.packagePath = packagePath;
        return this;
    }

    public LowCodeEnumGenBs baseDir(String baseDir) {
        this.baseDir = baseDir;
        return this;
    }

    public LowCodeEnumGenBs author(String author) {
        this.author = author;
        return this;
    }

    public LowCodeEnumGenBs driverName(String driverName) {
        this.driverName = driverName;
        return this;
    }

    public LowCodeEnumGenBs url(String url) {
        this.url = url;
        return this;
    }

    public LowCodeEnumGenBs username(String username) {
        this.username = username;
        return this;
    }

    public LowCodeEnumGenBs password(String password) {
        this.password = password;
        return this;
    }

    /**
     * 开始执行
     *
     * @param tableName  表名称
     * @param columnName 字段名称
     */
    public void execute(final String tableName, final String columnName) {
        // These checks run per column, so in the no-argument execute they happen only after the
        // listing query has already connected.
        ArgUtil.notEmpty(url, "url");
        ArgUtil.notEmpty(packagePath, "packagePath");

        final String enumClassName = getEnumClassName(tableName, columnName);
        // The file is written directly into baseDir, not into folders matching packagePath; a
        // class name XEnum gives baseDir/XEnum.java, and the same path is targeted again on every
        // run.
        String targetPath = baseDir + "/" + enumClassName + ".java";
        final String templateDir = "/templates/low-code/";
        final String templateFile = "low-code-enums.java.ftl";

        // 数据 map
        Map<String, Object> data = buildDataMap(tableName, columnName);

        // Rendering comes after all database work for the column, so a failed query throws before
        // this call and writes nothing for that column.
        FtlHelper.process(templateDir, templateFile, targetPath, data);
    }

    /**
     * 执行全部
     */
    public void execute() {
        // One connection is opened for this listing and another for each pair inside execute, so N
        // mapped columns need N + 1 connections.
        List<Pair<String, String>> list = queryTableColumnList();

        for (Pair<String, String> pair : list) {
            String tableName = pair.getValueOne();
            String columnName = pair.getValueTwo();

            this.execute(tableName, columnName);
        }
    }

    /**
     * 获取表名和列名的列表
     *
     * @return 结果
     */
    private List<Pair<String, String>> queryTableColumnList() {
        // Every query opens its own connection through getConn and closes it when done.
        try (Connection connection = getConn();
             PreparedStatement preparedStatement = connection.prepareStatement(tableColumnSql);
             ResultSet results = preparedStatement.executeQuery()) {
            // With no rows in the mapping table the list stays empty and the loop in execute
            // generates nothing.
            List<Pair<String, String>> list = new ArrayList<>();

            while (results.next()) {
                // 获取属性值
                final String tableName = results.getString("table_name");
                final String columnName = results.getString("column_name");

                list.add(Pair.of(tableName, columnName));
            }

            return list;
        } catch (SQLException e) {
            throw new LowCodeGenException(e);
        }
    }

    /**
     * The keys author, packagePath, enumClassName and enumList are the names handed to the
     * template, so renaming one here changes what the template receives.
     */
    private Map<String, Object> buildDataMap(final String tableName, final String columnName) {
        Map<String, Object> map = new HashMap<>();

        // 基本信息
        map.put("author", author);
        map.put("packagePath", packagePath);

        // 类信息
        map.put("enumClassName", getEnumClassName(tableName, columnName));
        map.put("enumList", queryEnumMapping(tableName, columnName));

        return map;
    }

    /**
     * 获取枚举映射信息
     *
     * @param tableName  表名称
     * @param columnName 字段名称
     * @return 结果
     */
    private List<Option> queryEnumMapping(final String tableName, final String columnName) {
        // Closing the statement closes its result set too.
        try (Connection connection = getConn();
             PreparedStatement preparedStatement = connection.prepareStatement(sql)) {
            preparedStatement.setString(1, tableName);
            preparedStatement.setString(2, columnName);
            ResultSet results = preparedStatement.executeQuery();

            List<Option> list = new ArrayList<>();
            // Rows are kept in the order the database returns them; a column with no mappings
            // yields an empty list, not null.
            while (results.next()) {
                String key = results.getString("key");
                String label = results.getString("label");

                Option option = Option.of(key, label);
                // Each mapping is echoed to standard output as key : label while it is collected.
                System.out.println(key + " : " + label);
                list.add(option);
            }

            return list;
        } catch (SQLException e) {
            throw new LowCodeGenException(e);
        }
    }

    /**
     * 获取枚举类名称：表名_字段名 转驼峰后加 Enum 后缀
     */
    private String getEnumClassName(final String tableName, final String columnName) {
        // 驼峰命名
        String underLine = StringUtil.capitalFirst(tableName)
                + "_"
                + columnName;

        // For table user_info and column status the joined string is User_info_status, since
        // capitalFirst upper-cases the table's first letter, before underlineToCamel converts it
        // and Enum is appended.
        return StringUtil.underlineToCamel(underLine)
                + "Enum";
    }

    /**
     * 获取数据库连接
     * @return 连接
     */
    private Connection getConn() {
        // The driver class is loaded by name on every call; a missing driver and a failed
        // connection both surface as LowCodeGenException.
        try {
            //加载驱动程序
            Class.forName(driverName);
            //连接数据库
            return DriverManager.getConnection(url, username, password);
        } catch (ClassNotFoundException | SQLException e) {
            throw new LowCodeGenException(e);
        }
    }

}
