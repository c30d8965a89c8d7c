/*
 * Builder for a cleanup run that holds a LowCodeGenContext and forwards every setter to it,
 * mapping each cleanX switch onto the matching genX switch. LowCodeCleaner passes that inner
 * context to LowCodeGen.buildAutoGenerator, so the files it deletes are exactly the paths that
 * generation would compute from the same values.
 */
package com.github.houbb.low.code.gen.core;

import com.baomidou.mybatisplus.generator.config.rules.DbType;

/**
 * 代码清理的上下文：每个清理开关就是生成开关，其余配置与生成相同，
 * 所以要删的文件由 LowCodeGen 的同一套路径规则算出
 */
public class LowCodeCleanerContext {

    /**
     * Created once per cleaner context and never replaced; all setters write into it, so the last
     * call for a given setting wins.
     */
    private final LowCodeGenContext genContext = new LowCodeGenContext();

    /**
     * This must be the same base directory used at generation time, or every computed path points
     * elsewhere and deleteIfExists finds nothing.
     */
    public LowCodeCleanerContext baseDir(String baseDir) {
        genContext.baseDir(baseDir);
        return this;
    }

    public LowCodeCleanerContext author(String author) {
        genContext.author(author);
        return this;
    }

    public LowCodeCleanerContext dbType(DbType dbType) {
        genContext.dbType(dbType);
        return this;
    }

    public LowCodeCleanerContext driverName(String driverName) {
        genContext.driverName(driverName);
        return this;
    }

    public LowCodeCleanerContext url(String url) {
        genContext.url(url);
        return this;
    }

    public LowCodeCleanerContext username(String username) {
        genContext.username(username);
        return this;
    }

    public LowCodeCleanerContext password(String password) {
        genContext.password(password);
        return this;
    }

    /**
     * A switch left false means that kind's files are neither listed nor deleted, because the gen
     * context starts with all switches false.
     */
    public LowCodeCleanerContext cleanPagePo(boolean cleanPagePo) {
        genContext.genPagePo(cleanPagePo);
        return this;
    }

    public LowCodeCleanerContext cleanDalJavaEntity(boolean cleanDalJavaEntity) {
        genContext.genDalJavaEntity(cleanDalJavaEntity);
        return this;
    }

    public LowCodeCleanerContext cleanDalJavaMapper(boolean cleanDalJavaMapper) {
        genContext.genDalJavaMapper(cleanDalJavaMapper);
        return this;
    }

    public LowCodeCleanerContext cleanDalXml(boolean cleanDalXml) {
        genContext.genDalXml(cleanDalXml);
        return this;
    }

    public LowCodeCleanerContext cleanService(boolean cleanService) {
        genContext.genService(cleanService);
        return this;
    }

    public LowCodeCleanerContext cleanController(boolean cleanController) {
        genContext.genController(cleanController);
        return this;
    }

    /**
     * Vue pages sit at baseDir/entityPath/index.vue, so only baseDir matters for them, not the
     * module or package settings.
     */
    public LowCodeCleanerContext cleanVue(boolean cleanVue) {
        genContext.genVue(cleanVue);
        return this;
    }

    public LowCodeCleanerContext packageParent(String packageParent) {
        genContext.packageParent(packageParent);
        return this;
    }

    public LowCodeCleanerContext packageEntity(String packageEntity) {
        genContext.packageEntity(packageEntity);
        return this;
    }

    public LowCodeCleanerContext packageMapper(String packageMapper) {
        genContext.packageMapper(packageMapper);
        return this;
    }

    public LowCodeCleanerContext packageXml(String packageXml) {
        genContext.packageXml(packageXml);
        return this;
    }

    public LowCodeCleanerContext packageService(String packageService) {
        genContext.packageService(packageService);
        return this;
    }

    public LowCodeCleanerContext packageServiceImpl(String packageServiceImpl) {
        genContext.packageServiceImpl(packageServiceImpl);
        return this;
    }

    public LowCodeCleanerContext packageController(String packageController) {
        genContext.packageController(packageController);
        return this;
    }

    /**
     * Module names are the first directory below baseDir, so they must match the generation run
     * for the Java and XML files to be found.
     */
    public LowCodeCleanerContext moduleNameDal(String moduleNameDal) {
        genContext.moduleNameDal(moduleNameDal);
        return this;
    }

    public LowCodeCleanerContext moduleNameService(String moduleNameService) {
        genContext.moduleNameService(moduleNameService);
        return this;
    }

    public LowCodeCleanerContext moduleNameWeb(String moduleNameWeb) {
        genContext.moduleNameWeb(moduleNameWeb);
        return this;
    }

    /**
     * The array is handed straight to the gen context, which stores the reference.
     */
    public LowCodeCleanerContext tables(String[] tables) {
        genContext.tables(tables);
        return this;
    }

    /**
     * Returns the live inner context, not a copy, so setters called afterwards still change what
     * it reports.
     */
    public LowCodeGenContext getGenContext() {
        return genContext;
    }

}
