<template>
  <div>
    <el-table :data="list" border>
<#list table.fields as field>
      <el-table-column prop="${field.propertyName}" label="${field.comment}"></el-table-column>
</#list>
    </el-table>
    <el-pagination
      :current-page="pageNum"
      :page-size="pageSize"
      :total="total"
      layout="total, prev, pager, next"
      @current-change="load">
    </el-pagination>
  </div>
</template>

<script>
import axios from 'axios'

// ${table.comment}
export default {
  name: '${entity}',
  data() {
    return {
      list: [],
      pageNum: 1,
      pageSize: 10,
      total: 0
    }
  },
  mounted() {
    this.load(1)
  },
  methods: {
    load(pageNum) {
      this.pageNum = pageNum
      axios.post('/${table.entityPath}/page', { pageNum: this.pageNum, pageSize: this.pageSize }).then(res => {
        this.list = res.data.records
        this.total = res.data.total
      })
    }
  }
}
</script>
