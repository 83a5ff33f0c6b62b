package nl.ralrara.htmlplotter.type_alias
