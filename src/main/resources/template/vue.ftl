<template>
  <div>
    <el-table :data="tableData" border>
<#list list as item>
      <el-table-column prop="${item.tableProp!}" label="${item.tableLabel!}" width="${item.tableWidth!}"></el-table-column>
</#list>
    </el-table>
    <el-form :model="form" label-width="120px">
<#list list as item>
      <el-form-item label="${item.tableLabel!}">
        <el-input v-model="form.${item.tableProp!}"></el-input>
      </el-form-item>
</#list>
      <el-button type="primary" @click="save">保存</el-button>
    </el-form>
  </div>
</template>

<script>
import axios from 'axios'

export default {
  name: '${modelNameFirstLower}',
  data () {
    return {
      tableData: [],
      form: {
<#list list as item>
        ${item.tableProp!}: ''<#if item_has_next>,</#if>
</#list>
      }
    }
  },
  methods: {
    save () {
      const params = new URLSearchParams()
      Object.keys(this.form).forEach(key => params.append(key, this.form[key]))
      axios.post('/${modelName}/save.do', params).then(res => {
        this.$message(res.data.msg)
      })
    }
  }
}
</script>
