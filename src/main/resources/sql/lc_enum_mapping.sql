-- 字段和枚举的映射，LowCodeEnumGenBs 读取
CREATE TABLE IF NOT EXISTS lc_enum_mapping (
    id INT AUTO_INCREMENT PRIMARY KEY,
    table_name VARCHAR(64) NOT NULL COMMENT '表名',
    column_name VARCHAR(64) NOT NULL COMMENT '字段名',
    `key` VARCHAR(64) NOT NULL COMMENT '枚举键',
    label VARCHAR(255) NOT NULL COMMENT '枚举显示名'
) COMMENT '字段和枚举的映射';
