/*
 * Mutable holder for every setting one generation run needs: base directory, author, database
 * connection, one switch per file kind, package and module names, and the tables to read. Setters
 * return this so calls can be chained, and LowCodeGen reads the values back through the getters
 * when it builds its configs and computes paths.
 */
package com.github.houbb.low.code.gen.core;

import com.baomidou.mybatisplus.generator.config.rules.DbType;

/**
 * 代码生成的上下文
 */
public class LowCodeGenContext {

    /**
     * Root of every output path: Java and XML files go under baseDir/module, and Vue pages go
     * directly under baseDir/entityPath.
     */
    private String baseDir;
    /**
     * Passed to mybatis-plus as the author for the generated files.
     */
    private String author;
    /**
     * The database type, driver, URL and credentials go unchanged into the mybatis-plus data
     * source.
     */
    private DbType dbType;
    private String driverName;
    private String url;
    private String username;
    private String password;
    /**
     * Every file-kind switch defaults to false, so a fresh context with no switches set writes no
     * files.
     */
    private boolean genPagePo;
    private boolean genDalJavaEntity;
    private boolean genDalJavaMapper;
    private boolean genDalXml;
    /**
     * One switch covers both the service interface and its implementation.
     */
    private boolean genService;
    private boolean genController;
    private boolean genVue;
    /**
     * Prefix that is joined with each sub-package by a dot; the dots of the result become slashes
     * in output paths.
     */
    private String packageParent;
    /**
     * Used for both the entity and the PagePo class.
     */
    private String packageEntity;
    private String packageMapper;
    /**
     * Becomes a directory under src/main/resources, not a Java source path.
     */
    private String packageXml;
    private String packageService;
    private String packageServiceImpl;
    private String packageController;
    /**
     * The DAL module receives the page object, entity, mapper and mapper XML.
     */
    private String moduleNameDal;
    /**
     * Receives the service interface and implementation.
     */
    private String moduleNameService;
    /**
     * Receives only the controller.
     */
    private String moduleNameWeb;
    /**
     * Table names passed to mybatis-plus as the include list; only these tables are generated.
     */
    private String[] tables;

    /**
     * Each setter only stores its value and returns this; nothing is validated here.
     */
    public LowCodeGenContext baseDir(String baseDir) {
        this.baseDir = baseDir;
        return this;
    }

    public LowCodeGenContext author(String author) {
        this.author = author;
        return this;
    }

    public LowCodeGenContext dbType(DbType dbType) {
        this.dbType = dbType;
        return this;
    }

    public LowCodeGenContext driverName(String driverName) {
        this.driverName = driverName;
        return this;
    }

    public LowCodeGenContext url(String url) {
        this.url = url;
        return this;
    }

    public LowCodeGenContext username(String username) {
        this.username = username;
        return this;
    }

    public LowCodeGenContext password(String password) {
        this.password = password;
        return this;
    }

    public LowCodeGenContext genPagePo(boolean genPagePo) {
        this.genPagePo = genPagePo;
        return this;
    }

    public LowCodeGenContext genDalJavaEntity(boolean genDalJavaEntity) {
        this.genDalJavaEntity = genDalJavaEntity;
        return this;
    }

    public LowCodeGenContext genDalJavaMapper(boolean genDalJavaMapper) {
        this.genDalJavaMapper = genDalJavaMapper;
        return this;
    }

    public LowCodeGenContext genDalXml(boolean genDalXml) {
        this.genDalXml = genDalXml;
        return this;
    }

    public LowCodeGenContext genService(boolean genService) {
        this.genService = genService;
        return this;
    }

    public LowCodeGenContext genController(boolean genController) {
        this.genController = genController;
        return this;
    }

    public LowCodeGenContext genVue(boolean genVue) {
        this.genVue = genVue;
        return this;
    }

    public LowCodeGenContext packageParent(String packageParent) {
        this.packageParent = packageParent;
        return this;
    }

    public LowCodeGenContext packageEntity(String packageEntity) {
        this.packageEntity = packageEntity;
        return this;
    }

    public LowCodeGenContext packageMapper(String packageMapper) {
        this.packageMapper = packageMapper;
        return this;
    }

    public LowCodeGenContext packageXml(String packageXml) {
        this.packageXml = packageXml;
        return this;
    }

    public LowCodeGenContext packageService(String packageService) {
        this.packageService = packageService;
        return this;
    }

    public LowCodeGenContext packageServiceImpl(String packageServiceImpl) {
        this.packageServiceImpl = packageServiceImpl;
        return this;
    }

    public LowCodeGenContext packageController(String packageController) {
        this.packageController = packageController;
        return this;
    }

    public LowCodeGenContext moduleNameDal(String moduleNameDal) {
        this.moduleNameDal = moduleNameDal;
        return this;
    }

    public LowCodeGenContext moduleNameService(String moduleNameService) {
        this.moduleNameService = moduleNameService;
        return this;
    }

    public LowCodeGenContext moduleNameWeb(String moduleNameWeb) {
        this.moduleNameWeb = moduleNameWeb;
        return this;
    }

    /**
     * Stores the caller's array itself, so later changes to its elements show up in this context.
     */
    public LowCodeGenContext tables(String[] tables) {
        this.tables = tables;
        return this;
    }

    /**
     * The path lambdas call this each time a path is computed, not when the generator is built, so
     * a later change still moves the file paths.
     */
    public String getBaseDir() {
        return baseDir;
    }

    public String getAuthor() {
        return author;
    }

    public DbType getDbType() {
        return dbType;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getUrl() {
        return url;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    /**
     * LowCodeGen checks these switches once, while building the file list, so changing them after
     * buildAutoGenerator does not alter that generator.
     */
    public boolean isGenPagePo() {
        return genPagePo;
    }

    public boolean isGenDalJavaEntity() {
        return genDalJavaEntity;
    }

    public boolean isGenDalJavaMapper() {
        return genDalJavaMapper;
    }

    public boolean isGenDalXml() {
        return genDalXml;
    }

    public boolean isGenService() {
        return genService;
    }

    public boolean isGenController() {
        return genController;
    }

    public boolean isGenVue() {
        return genVue;
    }

    public String getPackageParent() {
        return packageParent;
    }

    public String getPackageEntity() {
        return packageEntity;
    }

    public String getPackageMapper() {
        return packageMapper;
    }

    public String getPackageXml() {
        return packageXml;
    }

    public String getPackageService() {
        return packageService;
    }

    public String getPackageServiceImpl() {
        return packageServiceImpl;
    }

    public String getPackageController() {
        return packageController;
    }

    public String getModuleNameDal() {
        return moduleNameDal;
    }

    public String getModuleNameService() {
        return moduleNameService;
    }

    public String getModuleNameWeb() {
        return moduleNameWeb;
    }

    /**
     * Returns the stored array itself, not a copy.
     */
    public String[] getTables() {
        return tables;
    }

}
